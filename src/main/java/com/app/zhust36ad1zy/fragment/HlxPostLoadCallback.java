/*
 * Handles the response to a post-list request for HlxSqAppFragment. On success it ends the refresh
 * and parses the JSON string into a map. It then converts the map's "posts" entry into the
 * fragment's post list and installs a new HlxSqAppAdapter on the RecyclerView with an animated
 * transition. On failure it only marks the refresh as failed.
 */
package com.app.zhust36ad1zy.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.adapter.HlxSqAppAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class HlxPostLoadCallback extends com.app.zhust36ad1zy.utils.ResponseReader {
    public final HlxSqAppFragment fragment;

    public final FragmentMusicTwoBinding binding;

    public HlxPostLoadCallback(HlxSqAppFragment f, FragmentMusicTwoBinding b) {
        super(1);
        fragment = f;
        binding = b;
    }

    @Override
    public final void onSuccess(Object response) {
        String json = (String)response;
        // The refresh is finished as successful before parsing, so a parse error still stops the
        // spinner but leaves the previous adapter in place.
        binding.getRoot().finishRefresh(true);
        try {
            HashMap map = new json.GsonWrapper().fromJson(json, new HlxSqAppFragment$1$1().getType());
            // The "posts" value is serialized back to JSON and parsed again to turn the untyped
            // map value into the list type.
            HlxSqAppFragment.setPostList(fragment, new json.GsonWrapper().fromJson(new json.GsonWrapper().toJson(map.get("posts")), new HlxSqAppFragment$1$2().getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new HlxSqAppAdapter(HlxSqAppFragment.getPostList(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedEvents(13));
            binding.rv.setAdapter(adapter);
        } catch (json.JsonDecodeException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        binding.getRoot().finishRefresh(false);
    }
}
