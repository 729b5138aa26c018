package com.app.zhust36ad1zy.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.utils.ResponseReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import json.GsonWrapper;
import json.JsonDecodeException;

/**
 * A page of a JSON list (the list under key) for the Huluxia and wallpaper-search pages: a refresh
 * replaces the rows, a load-more appends them; an empty page past the end says there is no more,
 * and a failed load-more runs loadMoreFailed.
 */
public final class ListPageCallback extends ResponseReader {
    public final SmartRefreshLayout srl;
    public final RecyclerView rv;
    public final ArrayList<HashMap<String, Object>> list;
    public final String key;
    public final boolean refresh;
    /** Run when a load-more fails, so the page takes its offset back. */
    public Runnable loadMoreFailed;

    public ListPageCallback(SmartRefreshLayout srl, RecyclerView rv, ArrayList<HashMap<String, Object>> list, String key, boolean refresh) {
        super(1);
        this.srl = srl;
        this.rv = rv;
        this.list = list;
        this.key = key;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            HashMap<String, Object> map = new GsonWrapper().fromJson((String) o, new HlxAppFragment$2$1().getType());
            // The list under key is written back to JSON and read again as rows. A null page
            // throws NullPointerException below, which the catch turns into a failure.
            ArrayList<HashMap<String, Object>> page = new GsonWrapper().fromJson(new GsonWrapper().toJson(map.get(key)), new HlxAppFragment$2$2().getType());
            if (refresh) {
                srl.finishRefresh(true);
                list.clear();
                list.addAll(page);
                // A refresh replaced every row, so the whole adapter is told.
                Objects.requireNonNull(rv.getAdapter()).notifyDataSetChanged();
            } else if (page.isEmpty()) {
                srl.finishLoadMoreWithNoMoreData();
            } else {
                srl.finishLoadMore(true);
                list.addAll(page);
                // The new rows sit at the end. With 20 rows before and a page of 10, positions 20
                // to 29 are inserted.
                Objects.requireNonNull(rv.getAdapter()).notifyItemRangeInserted(list.size() - page.size(), page.size());
            }
        } catch (JsonDecodeException | NullPointerException e) {
            e.printStackTrace();
            // Decode failures end the same way as failed requests.
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (refresh) {
            srl.finishRefresh(false);
        } else {
            // Must be set on every load-more callback, since it runs without a null check; a
            // refresh never reads it.
            loadMoreFailed.run();
            srl.finishLoadMore(false);
        }
    }
}
