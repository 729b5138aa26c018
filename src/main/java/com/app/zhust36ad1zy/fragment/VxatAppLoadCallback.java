/*
 * Rebuilds VxatAppFragment's article list from an HTML page on each successful refresh. It cuts
 * the block between the async-append div and the pagination div and splits it into articles. Each
 * article becomes a map with img, name, url and a time line that joins author and time. A new
 * VxatAppAdapter over the same list is then set with an automatic transition. Decode, null and
 * index errors are only logged, and a failed request just ends the refresh as failed.
 */
package com.app.zhust36ad1zy.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.adapter.VxatAppAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.FragmentVxatAppBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;

import json.JsonDecodeException;

/**
 * VxatAppFragment 加载回调
 */
public final class VxatAppLoadCallback extends ResponseReader {

    public final VxatAppFragment fragment;
    public final FragmentVxatAppBinding binding;

    public VxatAppLoadCallback(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        binding.srl.finishRefresh(true);
        try {
            // Clearing first makes each refresh replace the list instead of adding to it; the
            // shown list's adapter reads it, so it is told.
            VxatAppFragment.getListmap(fragment).clear();
            // The check avoids a NullPointerException when no adapter is attached yet.
            if (binding.rv.getAdapter() != null) {
                binding.rv.getAdapter().notifyDataSetChanged();
            }
            String results = AppUtils.substringBetween(response, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
            String[] items = AppUtils.substringBetween(results, "<article class=\"post\">", "").split("<article class=\"post\">");
            // With no items the method returns before a new adapter is set, so the old adapter
            // stays on screen, showing the emptied list.
            if (items.length == 0) return;
            for (String item : items) {
                HashMap map = new HashMap<>();
                map.put("img", AppUtils.substringBetween(item, "<img src=\"", "\""));
                map.put("name", AppUtils.substringBetween(item, "title=\"", "\""));
                map.put("url", AppUtils.substringBetween(item, "href=\"", "\""));
                // For example, author A and time B give "A&ensp;&ensp;B".
                map.put("time", AppUtils.substringBetween(item, "<span class=\"author\">", "</span>") + "&ensp;&ensp;" + AppUtils.substringBetween(item, "<span class=\"time\">", "</span>"));
                VxatAppFragment.getListmap(fragment).add(map);
            }
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // A fresh adapter is set instead of sending a change notice, so the RecyclerView
            // rebinds from scratch over the cleared and refilled shared list.
            BaseAdapter adapter = new VxatAppAdapter(VxatAppFragment.getListmap(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedEvents(13));
            binding.rv.setAdapter(adapter);
        } catch (JsonDecodeException | NullPointerException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
