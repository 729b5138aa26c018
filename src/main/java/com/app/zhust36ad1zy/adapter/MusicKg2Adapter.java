/*
 * Binds chart song rows whose maps have "name" and "singer" keys into ItemMusicBangListBinding
 * views. Each row is numbered from 1, and both texts are tinted with the theme's colorPrimary. The
 * adapter keeps one selected position. setSelection moves it and requests a rebind of the old and
 * new rows, so onBindView moves the bold type to the new row. getSelection reports -1 until
 * setSelection stores another value.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import colorutils.ThemeColorUtils;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKg2Adapter extends BaseAdapter<HashMap<String, Object>> {
    private ChartMoreClickListener onMoreClickListener;
    
    /**
     * -1 means no row is selected; no bound position equals it, so every row starts in normal
     * type.
     */
    private int selected = -1;
    
    public MusicKg2Adapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }
    
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int pos, int viewType,
                           ArrayList<HashMap<String, Object>> _data) {
        ItemMusicBangListBinding b = (ItemMusicBangListBinding) binding;
        OutlinedHelpers.showValue(map, "name", b.name);
        OutlinedHelpers.showValue(map, "singer", b.content);
        // Row numbers are 1-based: position 0 shows "1".
        b.text.setText(String.valueOf(pos + 1));
        // The color comes from ThemeColorUtils, given the colorPrimary attribute and the white
        // color resource.
        b.name.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        b.content.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        // The selected song's name shows in bold
        b.name.setTypeface(null, pos == selected ? Typeface.BOLD : Typeface.NORMAL);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Example: with row 2 selected, setSelection(5) rebinds rows 2 and 5 so the bold moves;
        // calling setSelection(5) again does nothing.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }
    
    private void onMoreClick(HashMap<String, Object> map, int position, View view) {
    }
    
    public void setOnMoreClickListener(ChartMoreClickListener onMoreClickListener) {
    }
    
    public int getSelection() {
        return selected;
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
