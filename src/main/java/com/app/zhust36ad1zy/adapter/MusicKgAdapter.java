/*
 * Binds song rows with "title" and "singer" keys into ItemMusicBangListBinding views. Rows are
 * numbered from 1, themed with colorPrimary, and the position kept by setSelection is shown in
 * bold. Once a more-click listener is set, each newly bound row's more button calls onMoreClick.
 * That method reaches the search activity through the listener's owner chain, shows a progress
 * indicator, and enqueues an HTTP GET for that row. The response goes to a KgSearchCallback
 * holding the row's map.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import colorutils.ThemeColorUtils;

import com.app.zhust36ad1zy.KgActivityHolder;
import com.app.zhust36ad1zy.KgSearchCallback;
import com.app.zhust36ad1zy.MusicKgActivity_tmp;
import com.app.zhust36ad1zy.MusicKgItemClickListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ActivityMusicKgBinding;
import com.app.zhust36ad1zy.databinding.ItemMusicBangListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {
    private KgMoreClickListener onMoreClickListener;
    
    /**
     * Holds the row shown in bold; -1 until setSelection picks a row.
     */
    private int selected = -1;
    
    public MusicKgAdapter(ArrayList<HashMap<String, Object>> data) {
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
        OutlinedHelpers.showValue(map, "title", b.name);
        OutlinedHelpers.showValue(map, "singer", b.content);
        b.text.setText(String.valueOf(pos + 1));
        b.name.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        b.content.setTextColor(ThemeColorUtils.getThemeColor(context, com.google.android.material.R.attr.colorPrimary, R.color.white));
        // The selected song's name shows in bold
        b.name.setTypeface(null, pos == selected ? Typeface.BOLD : Typeface.NORMAL);
        // Rows bound before setOnMoreClickListener is called get no more-button handler until they
        // are bound again.
        if (onMoreClickListener != null) {
            b.more.setOnClickListener(view -> onMoreClick(map, pos, view));
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        if (selected != position) {
            // The old row is rebound first so it loses bold, then the new one gains it; for
            // example, moving from -1 to 0 stores 0 and refreshes row 0.
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }
    
    private void onMoreClick(HashMap<String, Object> map, int position, View view) {
        // The cast throws ClassCastException for any listener other than a KgActivityHolder. From
        // the holder, owner.owner.activity leads to the activity that holds the quality choice and
        // the search field.
        KgActivityHolder holder = (KgActivityHolder) onMoreClickListener;
        MusicKgItemClickListener owner = holder.owner;
        MusicKgActivity_tmp activity = owner.owner.activity;
        // The progress indicator is shown before the request is queued. Example: the more button
        // on position 2 sends n=3 with num=50, and the callback receives the same row map.
        AppUtils.showProgress(activity.context);
        // n is the 1-based row number, and the quality and search text are read from the activity
        // when the click happens; the search text is added to the URL URL-encoded.
        OutlinedHelpers.get("https://www.music-api.example/api/dg_kugouSQ.php?type=json&quality=" + MusicKgActivity_tmp.getQualities(activity)[MusicKgActivity_tmp.getQualityIndex(activity)] + "&num=50&n=" + (position + 1) + "&msg=" + AppUtils.encodeUrl(String.valueOf(((ActivityMusicKgBinding) activity.binding).textInputEditText1.getText())), null, null)
                .enqueue(new KgSearchCallback(owner, map, 1));
    }
    
    public void setOnMoreClickListener(KgMoreClickListener onMoreClickListener) {
        // The listener is only stored here; rows already on screen pick it up when they are next
        // bound.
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
