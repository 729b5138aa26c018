package com.app.music2.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusic2HeaderBinding;
import com.app.zhust36ad1zy.databinding.ItemMusic2PlaylistBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/** The playlist grid: row 0 (null) is the header, the others show a playlist's cover and name. */
public class Music2PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public Music2PlayListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Null marks the header. ConfigurableListener spans position 0, so the null entry must
        // come first.
        return item == null ? 0 : 1;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return viewType == 0 ? ItemMusic2HeaderBinding.class : ItemMusic2PlaylistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        // The header has nothing to bind.
        if (item != null) {
            ItemMusic2PlaylistBinding row = (ItemMusic2PlaylistBinding) binding;
            row.name.setText(String.valueOf(item.get("name")));
            // A missing cover reaches Glide as the text "null".
            Glide.with(context).load(String.valueOf(item.get("cover"))).into(row.image);
        }
    }
}
