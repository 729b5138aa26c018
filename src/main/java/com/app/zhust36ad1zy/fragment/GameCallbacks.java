/*
 * Routes SmartRefreshLayout load-more and pull-to-refresh events for GameFragment to its static
 * handlers. Each call passes along the fragment and the FragmentMovieBinding captured at
 * construction.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class GameCallbacks implements OnLoadMoreListener, OnRefreshListener {
    public final GameFragment fragment;
    /**
     * Held so both handlers get the view binding as an argument; it is fixed once at construction.
     */
    public final FragmentMovieBinding binding;

    public GameCallbacks(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more and refresh both act on the same fragment and binding.
        GameFragment.onLoadMoreRequested(fragment, binding, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        GameFragment.onRefreshRequested(fragment, binding, refreshLayout);
    }
}
