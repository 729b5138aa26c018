package com.app.music.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The row of playlist tab buttons ("name"); selection is the tab shown (in bold).
public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Index of the bold tab. A value outside the list leaves every button in normal weight.
     */
    public int selection;

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> titles) {
        super(titles);
    }

    public void setSelection(int position) {
        // Every row is rebound, because both the old and the new tab change weight.
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every button uses the same layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        ItemMovieButtonBinding row = (ItemMovieButtonBinding) binding;
        row.name.setText(String.valueOf(item.get("name")));
        row.name.setTypeface(null, position == selection ? Typeface.BOLD : Typeface.NORMAL);
    }
}
