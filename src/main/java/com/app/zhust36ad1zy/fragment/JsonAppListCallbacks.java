/*
 * Forwards load-more, refresh and item-chosen events to JsonAppListFragment's static access
 * methods, passing the fragment given at construction. A chosen string goes to the fragment's
 * browser opener.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.utils.ItemChosenCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

// JsonAppListFragment 的列表与选择回调
public final class JsonAppListCallbacks implements OnLoadMoreListener, OnRefreshListener, ItemChosenCallback {
    public final JsonAppListFragment fragment;

    public JsonAppListCallbacks(JsonAppListFragment f) {
        fragment = f;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        JsonAppListFragment.accessLoadMore(fragment, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        JsonAppListFragment.accessHandleRefresh(fragment, refreshLayout);
    }

    @Override
    public void onChosen(String value) {
        // The value is passed on as given; nothing here checks it for null or empty.
        JsonAppListFragment.accessOpenBrowser(fragment, value);
    }
}
