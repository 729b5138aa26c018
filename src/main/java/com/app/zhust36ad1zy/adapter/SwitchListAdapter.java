package com.app.zhust36ad1zy.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemSwitchBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The sources SearchActivity switches between: each row shows its "name", the chosen one in bold
 * (ItemClickListener kind 2 hands a tap to SearchActivity.onSwitchItemClick).
 */
public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Position of the bold row. It is 0 by default, so the first row starts bold. Rows only pick
     * up a change when they rebind, so notify the adapter after setting it.
     */
    public int selected;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // One view type, so every row reuses the same holders.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        TextView row = ((ItemSwitchBinding) binding).getRoot();
        // A missing "name" shows the text "null".
        row.setText(String.valueOf(item.get("name")));
        // A null typeface with a style applies the default family in that style.
        row.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
