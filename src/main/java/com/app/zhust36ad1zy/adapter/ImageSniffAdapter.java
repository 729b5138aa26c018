/*
 * Lists detected images as rows. The URL under key 链接 is loaded into the thumbnail with Glide and
 * also shown as the row's text. The type label is fixed, and the number under 大小 is shown through
 * AppUtils.formatSize.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemImageSniffBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemImageSniffBinding itemBinding = (ItemImageSniffBinding) binding;
        // asDrawable lets Glide return whichever drawable the source decodes to, including
        // animated ones. The Integer.MIN_VALUE overrides, Glide's SIZE_ORIGINAL, keep the source
        // dimensions.
        RequestBuilder request = Glide.with(context)
                .asDrawable()
                .load(String.valueOf(data.get("链接")))
                .dontAnimate()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE);
        OutlinedHelpers.withImageOptions(request).into(itemBinding.image);

        OutlinedHelpers.showValue(data, "链接", itemBinding.name);

        itemBinding.content.setText("图片");

        // A missing size becomes the text null, which is replaced by 0, so it shows as zero. A
        // value such as 1536.6 is rounded to 1537 before formatting. Any other non-numeric text
        // makes parseDouble throw.
        itemBinding.size.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get("大小")).replace("null", "0")))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

}
