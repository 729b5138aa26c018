package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** VxatAppFragment's pull-to-refresh and load-more. */
public final class VxatRefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final VxatAppFragment fragment;
    public final FragmentVxatAppBinding binding;

    public VxatRefreshLoadListener(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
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
        VxatAppFragment.reloadFirstPage(fragment, binding, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        VxatAppFragment.loadNextPage(fragment, binding, refreshLayout);
    }
}
