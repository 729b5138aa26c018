package com.app.movie.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.SheetClickListener;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.DialogSongSheetBinding;
import com.app.zhust36ad1zy.databinding.ItemMusic2PlaylistBinding;
import com.app.zhust36ad1zy.fragment.MediaControlListener;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

/** Hot movies ("title", "cover", "url"); a tapped cell (MediaControlListener kind 1) opens its sheet. */
public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MovieHotAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // One row layout for every item.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusic2PlaylistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        ItemMusic2PlaylistBinding row = (ItemMusic2PlaylistBinding) binding;
        // String.valueOf shows a missing title as "null".
        row.name.setText(String.valueOf(item.get("title")));
        Glide.with(context).load(String.valueOf(item.get("cover"))).into(row.image);
        // The whole item is the tag; handleViewClick reads it back.
        row.getRoot().setTag(item);
        row.getRoot().setOnClickListener(new MediaControlListener(1));
    }

    /** The movie's sheet: its title and a play button carrying its link. */
    public static void handleViewClick(View view) {
        // Unchecked cast; the tag must be the map set in onBindView.
        HashMap<String, Object> movie = (HashMap<String, Object>) view.getTag();
        // The view's context must be an Activity, for the dialog and the inflater.
        Activity activity = (Activity) view.getContext();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        DialogSongSheetBinding sheet = DialogSongSheetBinding.inflate(activity.getLayoutInflater());
        sheet.title.setText(String.valueOf(movie.get("title")));
        // Movies have no subtitle or second action, so only title and play stay.
        sheet.subtitle.setVisibility(View.GONE);
        sheet.secondary.setVisibility(View.GONE);
        // The play button carries the raw url; onSheetItemClick reads it back.
        sheet.primary.setTag(movie.get("url"));
        sheet.primary.setOnClickListener(new SheetClickListener(dialog, 5));
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }
}
