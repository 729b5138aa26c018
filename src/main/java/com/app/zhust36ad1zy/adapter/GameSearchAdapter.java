/*
 * Binds search result rows held as string-keyed maps. Each row loads the image under key img into
 * the image view through Glide and shows the value under key name in the text view. Every row uses
 * the ItemSgameBinding layout.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.toolbox.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemSgameBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    public GameSearchAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Every row reports view type 0, so all rows share one type.
     */
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemSgameBinding itemBinding = (ItemSgameBinding) binding;

        // Passing Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image is
        // decoded at its source size rather than the view's size.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) OutlinedHelpers.loadValue(data, "img", Glide.with(context)))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE);
        OutlinedHelpers.withImageOptions(request).into(itemBinding.image);

        OutlinedHelpers.showValue(data, "name", itemBinding.text);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }

}
