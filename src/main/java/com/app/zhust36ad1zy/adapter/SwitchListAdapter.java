package com.app.zhust36ad1zy.adapter;

import com.app.zhust36ad1zy.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list of entries SearchActivity switches between; only its type is used (ItemClickListener
 * kind 2 hands it to SearchActivity.onSwitchItemClick).
 */
public abstract class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
}
