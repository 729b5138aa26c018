/*
 * Binds list rows that show the title in the song view and, in the singer view, the row's
 * createTime formatted as a year-month-day date.
 */
package com.app.zhust36ad1zy.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.toolbox.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemMusicOneBinding itemBinding = (ItemMusicOneBinding) binding;
        itemBinding.song.setText(String.valueOf(data.get("title")));
        // createTime is read through its string form, so either a String or a Double such as
        // 1.7E12 parses; it is then rounded to whole milliseconds for Date. A missing key becomes
        // the text null, which parseDouble rejects with NumberFormatException.
        java.util.Date date = new java.util.Date(Math.round(Double.parseDouble(String.valueOf(data.get("createTime")))));
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy年MM月dd日");
        itemBinding.singer.setText(sdf.format(date));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

}
