/*
 * Binds NetEase song rows, maps with "name", "artist" and "picUrl" keys, into
 * ItemMusicNetEaseListBinding views. Each row shows its 1-based number and is tinted with
 * colorPrimary, and the selected position is bold. When a picture URL exists, the cover loads
 * through Glide; otherwise the cover is hidden and the number shows. With a more-click listener
 * set, the more button passes the listener holder's owner, the clicked view, the row map and the
 * position to MusicNetEaseActivity.showMoreMenu.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import colorutils.ThemeColorUtils;

import com.app.zhust36ad1zy.GlideTargetListener;
import com.app.zhust36ad1zy.MusicNetEaseActivity;
import com.app.zhust36ad1zy.NetEaseMoreClickHolder;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusicNetEaseListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicNetEaseAdapter extends BaseAdapter<HashMap<String, Object>> {
    private NetEaseMoreClickListener onMoreClickListener;
    
    private int selected = -1;
    
    public MusicNetEaseAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicNetEaseListBinding.class;
    }
    
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int pos, int viewType,
                           ArrayList<HashMap<String, Object>> _data) {
        ItemMusicNetEaseListBinding b = (ItemMusicNetEaseListBinding) binding;
        OutlinedHelpers.showValue(map, "name", b.name);
        OutlinedHelpers.showValue(map, "artist", b.content);
        b.text.setText(String.valueOf(pos + 1));
        
        // String.valueOf maps a missing picUrl to "null", so both the empty string and "null"
        // count as no picture.
        String pic = String.valueOf(map.get("picUrl"));
        if (pic.isEmpty() || "null".equals(pic)) {
            b.icon.setVisibility(View.GONE);
            b.text.setVisibility(View.VISIBLE);
        } else {
            // The request loads at high priority without animation, goes through
            // OutlinedHelpers.withImageOptions, and reports to a GlideTargetListener built with 1
            // and this row's binding.
            OutlinedHelpers.withImageOptions(Glide.with(context).load(pic).dontAnimate().override(Integer.MIN_VALUE).
                    priority(Priority.HIGH)).listener(new GlideTargetListener(1,b)).into(b.icon);
        }
        b.name.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        b.content.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        // The selected song's name shows in bold
        b.name.setTypeface(null, pos == selected ? Typeface.BOLD : Typeface.NORMAL);
        // Rows bound while no listener is set get no more-button handler.
        if (onMoreClickListener != null) {
            b.more.setOnClickListener(view -> onMoreClick(map, pos, view));
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        if (selected != position) {
            // Example: moving the selection from row 4 to row 7 rebinds both rows; selecting row 7
            // again changes nothing.
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }
    
    private void onMoreClick(HashMap<String, Object> map, int pos, View v) {
        // The listener must be a NetEaseMoreClickHolder, or this cast throws ClassCastException.
        MusicNetEaseActivity.showMoreMenu(((NetEaseMoreClickHolder) onMoreClickListener).owner, v, map, pos);
    }
    
    public void setOnMoreClickListener(NetEaseMoreClickListener onMoreClickListener) {
        // The listener is only stored here; visible rows pick it up when they are next bound.
        this.onMoreClickListener = onMoreClickListener;
    }
    
    public int getSelection() {
        return selected;
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
