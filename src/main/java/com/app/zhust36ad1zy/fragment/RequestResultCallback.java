package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * 云盘页面刷新回调。Kind 0 is the folder page itself, kind 1 the first filemoreajax reply; any
 * failure shows the route-switch view.
 */
public final class RequestResultCallback extends ResponseReader {
    public final int kind;
    public final AppListFragment fragment;

    public RequestResultCallback(int kind, AppListFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object o) {
        // Any kind other than 0 is handled as the filemoreajax reply.
        if (kind == 0) {
            AppListFragment.onMainResponse(fragment, (String) o);
        } else {
            AppListFragment.onMoreDataReceived(fragment, (String) o);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Both kinds fail the same way.
        AppListFragment.onRequestError(fragment);
    }
}
