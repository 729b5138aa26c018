package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.movie.adapter.MovieHotAdapter;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import android.support.v4.media.OutlinedHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import jsonutils.GsonUtils;

/** Hot movies ({"data": [...]}) in a grid, reloaded by a pull; a movie's sheet plays it. */
public class MovieActivity extends BaseActivity<FragmentMovieBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.search.setVisibility(View.GONE);
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // load() asks for no page, so only pull-to-refresh is offered.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(layout -> load());
        // Also loads once on open, without waiting for a pull.
        load();
    }

    private void load() {
        OutlinedHelpers.get(getString(R.string.movie_hot_url), null, null).enqueue(new ResponseReader(1) {
            @Override
            public void onResult(Object result) {
                // Refresh ends as success before parsing, even if parsing then fails.
                binding.srl.finishRefresh(true);
                HashMap<String, Object> map = GsonUtils.getGson().fromJson((String) result,
                        new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                // The round trip through JSON turns the untyped data value into a list of maps;
                // Gson reads its numbers as Double.
                ArrayList<HashMap<String, Object>> movies = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(map.get("data")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                // A new adapter each load replaces the list instead of appending.
                binding.rv.setAdapter(new MovieHotAdapter(movies));
            }

            @Override
            public void onError(Exception e) {
                // The current list stays; only the refresh indicator shows the failure.
                binding.srl.finishRefresh(false);
            }
        });
    }

    /** The sheet's play button: the movie opens in a video player. */
    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(String.valueOf(view.getTag())), "video/*"));
        dialog.dismiss();
    }
}
