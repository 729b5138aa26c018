/*
 * Decodes a JSON response in three steps. The whole body becomes a map, its res entry becomes the
 * map stored in the fragment, and that map's wallpaper entry becomes the list held by the
 * fragment. A WallTwoAdapter over the list is set on a two-column GridLayoutManager after an
 * automatic transition starts. The refresh is ended as successful before parsing, so even a parse
 * error the catch only logs leaves the indicator stopped. A failed request ends the refresh as
 * failed.
 */
package com.app.zhust36ad1zy.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.adapter.WallTwoAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.ArrayList;
import java.util.HashMap;

import json.GsonWrapper;
import json.JsonDecodeException;

/**
 * WallFragment 壁纸列表请求回调
 */
public final class WallTwoLoadCallback extends ResponseReader {

    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    public WallTwoLoadCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        binding.srl.finishRefresh(true);
        try {
            WallFragment.setMap(fragment, new GsonWrapper().fromJson(response, new WallFragment$1$1().getType()));
            WallFragment.setMap(fragment, new GsonWrapper().fromJson(new GsonWrapper().toJson(WallFragment.getMap(fragment).get("res")), new WallFragment$1$2().getType()));
            WallFragment.setListmap(fragment, new GsonWrapper().fromJson(new GsonWrapper().toJson(WallFragment.getMap(fragment).get("wallpaper")), new WallFragment$1$3().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new WallTwoAdapter(WallFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedEvents(13));
            // The layout manager is replaced on each successful load, so the grid has two columns
            // afterwards whatever span count was set before.
            binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 2));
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
