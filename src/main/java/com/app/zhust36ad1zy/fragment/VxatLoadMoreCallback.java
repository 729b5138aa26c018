package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentVxatAppBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;
import java.util.Objects;

/**
 * VxatAppFragment's load-more: the next result page is read as VxatAppLoadCallback reads the first
 * and appended to the list.
 */
public final class VxatLoadMoreCallback extends ResponseReader {
    public final VxatAppFragment fragment;
    public final FragmentVxatAppBinding binding;

    public VxatLoadMoreCallback(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
        // Mode 1 makes the request hand over the body as a String, which onSuccess casts.
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        String response = (String) o;
        // morelistmap holds only this page's items, so it is emptied first; the range notified
        // below must count just this page.
        VxatAppFragment.getMorelistmap(fragment).clear();
        // If either marker is missing, substringBetween throws StringIndexOutOfBoundsException
        // here, before any list is changed.
        String results = AppUtils.substringBetween(response, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
        if (!results.contains("<article class=\"post\">")) {
            // A page past the last holds no result: nothing more to append.
            binding.srl.finishLoadMoreWithNoMoreData();
            return;
        }
        binding.srl.finishLoadMore(true);
        try {
            // Cutting from the first marker to the end and splitting on that marker gives one
            // piece per article. For example, three articles give three pieces, the first starting
            // right after its marker.
            for (String item : AppUtils.substringBetween(results, "<article class=\"post\">", "").split("<article class=\"post\">")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("img", AppUtils.substringBetween(item, "<img src=\"", "\""));
                map.put("name", AppUtils.substringBetween(item, "title=\"", "\""));
                map.put("url", AppUtils.substringBetween(item, "href=\"", "\""));
                map.put("time", AppUtils.substringBetween(item, "<span class=\"author\">", "</span>") + "&ensp;&ensp;" + AppUtils.substringBetween(item, "<span class=\"time\">", "</span>"));
                VxatAppFragment.getMorelistmap(fragment).add(map);
            }
            VxatAppFragment.getListmap(fragment).addAll(VxatAppFragment.getMorelistmap(fragment));
            // The inserted range starts at the old size. For example, 30 items after appending 10
            // gives start 20 and count 10.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                    VxatAppFragment.getListmap(fragment).size() - VxatAppFragment.getMorelistmap(fragment).size(),
                    VxatAppFragment.getMorelistmap(fragment).size());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        VxatAppFragment.loadMoreFailed(fragment);
        binding.srl.finishLoadMore(false);
    }
}
