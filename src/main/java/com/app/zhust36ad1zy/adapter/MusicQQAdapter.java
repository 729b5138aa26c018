/*
 * Binds QQ song rows, maps with "name", "singer" and "pic" keys, into ItemMusicQqListBinding
 * views. Each row is numbered from 1 and tinted with colorPrimary, and the position kept by
 * setSelection is bold. The cover loads through Glide when a picture URL exists; otherwise the
 * cover is hidden and the number shows. With a more-click listener set, the more button hands the
 * listener holder's owner, the clicked view, the row map and the position to
 * MusicQQActivity.showMoreMenu.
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
import com.app.zhust36ad1zy.MusicQQActivity;
import com.app.zhust36ad1zy.QqMoreClickHolder;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusicQqListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicQQAdapter extends BaseAdapter<HashMap<String, Object>> {
    private QqMoreClickListener onMoreClickListener;
    
    /**
     * -1 means nothing is selected, and no bound row matches it.
     */
    private int selected = -1;

    
    public MusicQQAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicQqListBinding.class;
    }
    
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int pos, int viewType,
                           ArrayList<HashMap<String, Object>> _data) {
        ItemMusicQqListBinding b = (ItemMusicQqListBinding) binding;
        OutlinedHelpers.showValue(map, "name", b.name);
        OutlinedHelpers.showValue(map, "singer", b.content);
        b.text.setText(String.valueOf(pos + 1));

        // A missing "pic" becomes the string "null" through String.valueOf, so that value is
        // treated like an empty one.
        String pic = String.valueOf(map.get("pic"));
        if (pic.isEmpty() || "null".equals(pic)) {
            b.icon.setVisibility(View.GONE);
            b.text.setVisibility(View.VISIBLE);
        } else {
            // The request loads at high priority without animation, goes through
            // OutlinedHelpers.withImageOptions, and reports to a GlideTargetListener built with 2
            // and this row's binding.
            OutlinedHelpers.withImageOptions(Glide.with(context).load(pic).dontAnimate().override(Integer.MIN_VALUE).
                    priority(Priority.HIGH)).listener(new GlideTargetListener(2,b)).into(b.icon);
        }
        b.name.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        b.content.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        // The selected song's name shows in bold
        b.name.setTypeface(null, pos == selected ? Typeface.BOLD : Typeface.NORMAL);
        // The handler is attached only while a listener is set, so rows bound earlier get it on
        // their next bind.
        if (onMoreClickListener != null) {
            b.more.setOnClickListener(view -> onMoreClick(map, pos, view));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        if (selected != position) {
            // Example: moving the selection from row 1 to row 3 rebinds both rows so the bold
            // moves; repeating setSelection(3) does nothing.
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }

    private void onMoreClick(HashMap<String, Object> map, int pos, View v) {
        // The listener must be a QqMoreClickHolder, or this cast throws ClassCastException.
        MusicQQActivity.showMoreMenu(((QqMoreClickHolder) onMoreClickListener).owner, v, map, pos);
    }

    public void setOnMoreClickListener(QqMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
    
    public int getSelection() {
        return selected;
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // All rows share view type 0 and the one binding class from onCreateView.
        return 0;
    }
}
