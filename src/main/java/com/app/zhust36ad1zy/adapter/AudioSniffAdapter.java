/*
 * Lists sniffed audio links. Each row is a map with a link and a size, and it shows a file name
 * guessed from the link plus a readable size string.
 */
package com.app.zhust36ad1zy.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemAudioSniffBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioSniffAdapter extends BaseAdapter {

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    @Override
    public int getItemViewType(int position, Object item) {
        return getItemViewType(position, (HashMap<String, Object>) item);
    }
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The position itself is the view type, so no two rows share a type.
        return position;
    }
    @Override
    public void onBindView(ViewBinding binding, Object item, int position, int viewType, ArrayList data) {
        onBindView(binding, (HashMap<String, Object>) item, position, viewType, data);
    }
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAudioSniffBinding itemBinding = (ItemAudioSniffBinding) binding;
        String link = String.valueOf(item.get("链接"));
        // With a null content disposition and a null MIME type, URLUtil derives the name from the
        // URL alone.
        itemBinding.name.setText(URLUtil.guessFileName(link, null, null));
        // A missing size becomes "0", and so does any "null" inside the text. Anything non-numeric
        // makes parseDouble throw NumberFormatException. For example, 1536.6 rounds to 1537 before
        // formatting.
        String sizeText = String.valueOf(item.get("大小")).replace("null", "0");
        long size = Math.round(Double.parseDouble(sizeText));
        itemBinding.content.setText(AppUtils.formatFileSize(size));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) { return ItemAudioSniffBinding.class; }
}
