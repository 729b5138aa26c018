/*
 * Bridges list UI events to AppListFragment. One object serves as the load-more, pull-to-refresh,
 * item-click and item-chosen listener. Each callback passes its arguments, with the held fragment,
 * to a static AppListFragment method, and no other state is kept.
 */
package com.app.zhust36ad1zy.fragment;

import android.view.View;

import com.app.zhust36ad1zy.base.OnItemClickListener;
import com.app.zhust36ad1zy.utils.ItemChosenCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

// AppListFragment 的列表、点击与选择回调
public final class AppListCallbacks implements OnItemClickListener, ItemChosenCallback, OnLoadMoreListener, OnRefreshListener {
    public final AppListFragment fragment;

    public AppListCallbacks(AppListFragment f) {
        fragment = f;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        AppListFragment.onLoadMoreRequested(fragment, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AppListFragment.onRefreshRequested(fragment, refreshLayout);
    }

    @Override
    public void onChosen(String value) {
        AppListFragment.openInternalWebPage(fragment, value);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The clicked item must be a HashMap. The forwarded call takes the map before the
        // position, the reverse of this method's order.
        AppListFragment.onAppItemClick(fragment, view, (HashMap)item, position);
    }
}
