/*
 * Loads one image per row: the map value under key img is passed as-is to Glide.load and shown in
 * ItemImageBinding's image view, and no text is bound.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.toolbox.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HcWallAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Returns the position itself, so each row carries its own view type value; for example, row 3
     * reports type 3.
     */
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemImageBinding itemBinding = (ItemImageBinding) binding;
        // dontAnimate skips Glide's transition, so the image appears without a fade once loaded.
        RequestBuilder request = Glide.with(context).load(data.get("img")).dontAnimate().priority(Priority.IMMEDIATE);
        OutlinedHelpers.withImageOptions(request).into(itemBinding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

}
