/*
 * Binds song rows whose maps carry upper-case "SONGNAME" and "ARTIST" keys into
 * ItemMusicOneBinding views. Each value and its target view go to OutlinedHelpers.showValue, and
 * the adapter has no selection, numbering or click handling.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    
    public MusicOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position is its own view type, so rows 0 and 1 report 0 and 1. onCreateView returns
        // the same binding class whatever the type.
        return position;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }
    
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int pos, int viewType,
                           ArrayList<HashMap<String, Object>> _data) {
        ItemMusicOneBinding b = (ItemMusicOneBinding) binding;
        OutlinedHelpers.showValue(map, "SONGNAME", b.song);
        OutlinedHelpers.showValue(map, "ARTIST", b.singer);
    }
}
