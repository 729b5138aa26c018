/*
 * Handles the reply to a playlist request for Music2TwoFragment. On success it closes the shared
 * loading dialog, digs the list out of the JSON and shows it in the fragment's RecyclerView as an
 * animated three-column grid. On failure it only closes the dialog.
 */
package com.app.music2.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.fragment.IndexedItemClickListener;
import com.app.music2.adapter.Music2PlayListAdapter;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.gson.reflect.TypeToken;
import jsonutils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class Music2ListCallback extends ResponseReader {
    public final Music2TwoFragment musicFragment;
    public Music2ListCallback(Music2TwoFragment music2TwoFragment) {
        super(1);
        this.musicFragment = music2TwoFragment;
    }

    @Override
    public final void onSuccess(final Object result) {
        // The result is the raw JSON text, and the list sits two levels down: under data, then
        // under data again.
        String body = (String) result;
        AppUtils.loadingDialog.dismiss();
        HashMap<String, Object> root = (HashMap) GsonUtils.getGson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // Gson returns nested values as generic objects, so each level is written back to JSON and
        // parsed again with the wanted type.
        HashMap data = (HashMap) GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(root.get("data")), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        ArrayList<HashMap<String, Object>> toplist = (ArrayList<HashMap<String, Object>>) GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        AutoTransition transition = new AutoTransition();
        // The transition starts before the new layout manager and adapter are set, so that swap is
        // animated.
        TransitionManager.beginDelayedTransition(this.musicFragment.binding.rv, transition);
        // Placeholder entry at position 0
        toplist.add(0, null);

        Music2PlayListAdapter musicAdapter = new Music2PlayListAdapter(toplist);
        musicAdapter.setOnItemClickListener(new IndexedItemClickListener(2, this));
        // The span lookup sets how many of the three columns each cell takes. Caching span indexes
        // spares working them out again on every layout.
        GridLayoutManager layoutManager = new GridLayoutManager(this.musicFragment.context, 3);
        layoutManager.setSpanSizeLookup(new ConfigurableListener());
        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);

        this.musicFragment.binding.rv.setLayoutManager(layoutManager);
        this.musicFragment.binding.rv.setAdapter(musicAdapter);
    }

    @Override // com.app.zhust36ad1zy.utils.ResponseReader
    public final void onFailure(Exception exc) {
        // Only the loading dialog is closed, and the list stays as it was.
        AppUtils.loadingDialog.dismiss();
    }
}
