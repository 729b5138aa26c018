/*
 * Loads WallFragment's vertical wallpaper list from a JSON response into a three-column grid. The
 * body is decoded to a map, and its res entry is re-encoded and decoded to become the fragment's
 * map. That map's vertical entry is decoded the same way into the fragment's list. An automatic
 * transition is started, then a new WallOneAdapter over that list is set. Decode errors and null
 * references are only logged, and a failed request just ends the refresh as failed.
 */
package com.app.zhust36ad1zy.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.adapter.WallOneAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.ArrayList;
import java.util.HashMap;

import json.GsonWrapper;
import json.JsonDecodeException;

/**
 * WallFragment 竖图请求回调
 */
public final class WallOneLoadCallback extends ResponseReader {

    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    public WallOneLoadCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        binding.srl.finishRefresh(true);
        try {
            WallFragment.setMap(fragment, new GsonWrapper().fromJson(response, new WallFragment$2$1().getType()));
            // The fragment's map is overwritten here, so afterwards it holds the res object, not
            // the whole response.
            WallFragment.setMap(fragment, new GsonWrapper().fromJson(new GsonWrapper().toJson(WallFragment.getMap(fragment).get("res")), new WallFragment$2$2().getType()));
            WallFragment.setListmap(fragment, new GsonWrapper().fromJson(new GsonWrapper().toJson(WallFragment.getMap(fragment).get("vertical")), new WallFragment$2$3().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new WallOneAdapter(WallFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedEvents(13));
            binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 3));
            binding.rv.setAdapter(adapter);
        } catch (JsonDecodeException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
