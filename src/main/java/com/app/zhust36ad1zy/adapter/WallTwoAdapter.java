package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/** The wallpaper grid (two columns): each row shows the item's "thumb" image. */
public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // One view type, so all rows share holders.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        // context is set by onCreateViewHolder before any bind. "thumb" loads with no crossfade,
        // so a recycled cell changes image at once, and at immediate priority.
        OutlinedHelpers.withImageOptions(((RequestBuilder<?>) OutlinedHelpers.loadValue(item, "thumb", Glide.with(context)))
                .dontAnimate().priority(Priority.IMMEDIATE)).into(((ItemImageBinding) binding).image);
    }
}
