package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** WallFragment's pull-to-refresh and load-more. */
public final class WallRefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    public WallRefreshLoadListener(WallFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * One object serves both gestures of the layout.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each gesture is forwarded to the fragment's static helper, together with the layout that
        // fired it.
        WallFragment.refreshList(fragment, binding, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        WallFragment.loadMore(fragment, binding, refreshLayout);
    }
}
