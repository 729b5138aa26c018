/*
 * Appends one page of HlxAppFragment apps from a JSON response. The body is decoded to a map, and
 * its gameapps entry becomes the fragment's page items, which are added to the full item list. The
 * RecyclerView's view cache is then sized to the full list, and the adapter is told which range
 * was inserted. Decode errors and null references are only logged. A request failure marks
 * load-more as failed and ends it.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import json.GsonWrapper;
import json.JsonDecodeException;

/**
 * HlxAppFragment 加载更多回调
 */
public final class HlxAppLoadCallback extends ResponseReader {

    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppLoadCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        binding.getRoot().finishLoadMore(true);
        try {
            HashMap map = new GsonWrapper().fromJson(
                    response,
                    new HlxAppFragment$2$1().getType());
            // Re-encoding the loosely typed value with toJson and decoding it again turns it into
            // the element type given by the second type token.
            HlxAppFragment.setPageItems(fragment, new GsonWrapper().fromJson(
                    new GsonWrapper().toJson(
                            map.get("gameapps")),
                    new HlxAppFragment$2$2().getType()));
            HlxAppFragment.getItems(fragment).addAll(HlxAppFragment.getPageItems(fragment));
            binding.rv.setItemViewCacheSize(HlxAppFragment.getItems(fragment).size());
            // The range starts at the old size: for example, 20 items after adding a page of 10
            // means positions 10 to 19 are inserted. A null adapter throws NullPointerException,
            // which the catch only logs.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                    HlxAppFragment.getItems(fragment).size() - HlxAppFragment.getPageItems(fragment).size(),
                    HlxAppFragment.getPageItems(fragment).size());
        } catch (JsonDecodeException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        HlxAppFragment.loadMoreFailed(fragment);
        binding.getRoot().finishLoadMore(false);
    }
}
