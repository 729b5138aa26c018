package com.app.music.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;

// The row of playlist tab buttons; selection is the tab shown (in bold).
public class MovieButtonAdapter extends BaseAdapter<String> {
    public int selection;

    public MovieButtonAdapter(ArrayList<String> titles) {
        super(titles);
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position, String item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, String item, int position, int viewType, ArrayList<String> data) {
        ItemMovieButtonBinding b = (ItemMovieButtonBinding) binding;
        b.name.setText(item);
        b.name.setTypeface(null, position == selection ? Typeface.BOLD : Typeface.NORMAL);
    }
}
