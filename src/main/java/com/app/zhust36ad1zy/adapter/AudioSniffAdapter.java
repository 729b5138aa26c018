package com.app.zhust36ad1zy.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemAudioSniffBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists sniffed audio links with a guessed file name and a formatted size.
 */
public class AudioSniffAdapter extends BaseAdapter {

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> customDataSet) {
        super(customDataSet);
    }
    @Override
    public int getItemViewType(int position, Object customDataSet) {
        return getItemViewType(position, (HashMap<String, Object>) customDataSet);
    }
    public int getItemViewType(int position, HashMap<String, Object> customDataSet) {
        // The view type equals the position, so each row gets its own type and rows are not
        // recycled across positions.
        return position;
    }
    @Override
    public void onBindView(ViewBinding binding, Object customDataSet, int position, int viewType, ArrayList customDataSets) {
        onBindView(binding, (HashMap<String, Object>) customDataSet, position, viewType, customDataSets);
    }
    public void onBindView(ViewBinding binding, HashMap<String, Object> customDataSet, int position, int viewType, ArrayList<HashMap<String, Object>> customDataSets) {
        ItemAudioSniffBinding yourBinding = (ItemAudioSniffBinding) binding;
        String str = String.valueOf(customDataSet.get("链接"));
        yourBinding.name.setText(URLUtil.guessFileName(str, null, null));
        // A missing size becomes "0". Because replace acts on substrings, any other "null" inside
        // the text is also replaced.
        String replace = String.valueOf(customDataSet.get("大小")).replace("null", "0");
        // Non-numeric text throws NumberFormatException; a size like 1536.6 rounds to 1537 bytes
        // before formatting.
        long round = Math.round(Double.parseDouble(replace));
        yourBinding.content.setText(AppUtils.formatFileSize(round));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) { return ItemAudioSniffBinding.class; }
}
