package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * 云盘加载更多回调。Kind 0 is the folder page fetched again, kind 1 the next filemoreajax page;
 * any failure ends the load as an error.
 */
public final class ListResponseCallback extends ResponseReader {
    public final AppListFragment fragment;
    public final String url;
    public final int kind;

    public ListResponseCallback(AppListFragment fragment, String url, int kind) {
        super(1);
        this.fragment = fragment;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object o) {
        // Any kind other than 0 goes to onLoadMoreDataReceived.
        if (kind == 0) {
            AppListFragment.onLoadMoreResponse(fragment, (String) o);
        } else {
            AppListFragment.onLoadMoreDataReceived(fragment, (String) o);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Both kinds share one error path.
        AppListFragment.onLoadError(fragment);
    }
}
