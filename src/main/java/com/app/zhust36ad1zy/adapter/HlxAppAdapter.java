/*
 * Binds app list rows from string-keyed maps. The logo under applogo is loaded with Glide at its
 * source size, the title under apptitle goes to the name view, and a second line joins the
 * category and size fields.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.toolbox.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Each row's view type equals its position, so no two rows share a type.
     */
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemImageVxatBinding itemBinding = (ItemImageVxatBinding) binding;
        // Integer.MIN_VALUE in both dimensions is Glide's SIZE_ORIGINAL, so the logo keeps its
        // source dimensions; IMMEDIATE priority puts it ahead of lower-priority loads.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) OutlinedHelpers.loadValue(data, "applogo", Glide.with(context)))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE);
        OutlinedHelpers.withImageOptions(request).into(itemBinding.image);

        OutlinedHelpers.showValue(data, "apptitle", itemBinding.name);

        // With categoryname Tools and appsize 12.5, this shows "Tools   12.5MB", with three spaces
        // between the fields. A missing key prints as null, because String.valueOf turns null into
        // that text.
        itemBinding.content.setText(String.valueOf(data.get("categoryname")) + "   " + String.valueOf(data.get("appsize")) + "MB");
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

}
