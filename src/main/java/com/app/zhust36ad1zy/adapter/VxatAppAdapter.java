package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.text.Html;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/** A vxat search result: its "img", "name" and "time" (author and time joined by HTML spaces). */
public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VxatAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // One view type, so every row shares the same holders.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemImageVxatBinding b = (ItemImageVxatBinding) binding;
        // context is set when the first holder is created, before any bind. With no crossfade, a
        // recycled row swaps images at once, and immediate priority puts visible rows ahead of
        // other loads.
        OutlinedHelpers.withImageOptions(((RequestBuilder<?>) OutlinedHelpers.loadValue(item, "img", Glide.with(context)))
                .dontAnimate().priority(Priority.IMMEDIATE)).into(b.image);
        OutlinedHelpers.showValue(item, "name", b.name);
        // Parsed as HTML so the entities between author and time show as spaces. A missing "time"
        // shows "null".
        b.content.setText(Html.fromHtml(String.valueOf(item.get("time")), Html.FROM_HTML_MODE_LEGACY));
    }
}
