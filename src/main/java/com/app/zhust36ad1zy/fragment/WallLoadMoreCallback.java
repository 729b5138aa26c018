package com.app.zhust36ad1zy.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The wallpaper branch's load-more: appends the next page of res.wallpaper to the list.
 */
public final class WallLoadMoreCallback extends com.app.zhust36ad1zy.utils.ResponseReader {
    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    public WallLoadMoreCallback(WallFragment f, FragmentWallBinding b) {
        // Mode 1 makes the request hand over the body as a String, which onSuccess casts.
        super(1);
        fragment = f;
        binding = b;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is expected to be the raw JSON text.
        String json = (String)response;
        // Load-more is finished before parsing, so the footer stops even when parsing fails.
        binding.srl.finishLoadMore(true);
        try {
            // The whole response is parsed as a map first. The next steps read "res" from it, then
            // "wallpaper" from that.
            WallFragment.setMap(fragment, new json.GsonWrapper().fromJson(json, new WallFragment$3$1().getType()));
            // Replaces the stored map with its "res" object by re-serializing that value and
            // parsing it again.
            WallFragment.setMap(fragment, new json.GsonWrapper().fromJson(new json.GsonWrapper().toJson(WallFragment.getMap(fragment).get("res")), new WallFragment$3$2().getType()));
            // pageList holds only this page, so the range notified below counts exactly the
            // appended items.
            WallFragment.setPageList(fragment, new json.GsonWrapper().fromJson(new json.GsonWrapper().toJson(WallFragment.getMap(fragment).get("wallpaper")), new WallFragment$3$3().getType()));
            // New items are appended; earlier pages stay in the list.
            WallFragment.getListmap(fragment).addAll(WallFragment.getPageList(fragment));
            // The transition is begun before the adapter is notified, so the insertion is
            // animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // The inserted range starts at the old size. For example, 20 items after appending 5
            // gives start 15 and count 5.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(WallFragment.getListmap(fragment).size() - WallFragment.getPageList(fragment).size(), WallFragment.getPageList(fragment).size());
        } catch (json.JsonDecodeException | NullPointerException e) {
            // Only JSON decode errors and null values are caught; they are logged and the list
            // keeps whatever was applied before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // The fragment is told of the failure before the footer is finished as unsuccessful.
        WallFragment.loadMoreFailed(fragment);
        binding.srl.finishLoadMore(false);
    }
}
