/*
 * Only two handlers exist here. Index 0 calls the first SearchSoftwarePackageActivity handler and
 * every other value calls the second, so an unexpected index still reaches a handler instead of
 * being ignored.
 */
package com.app.zhust36ad1zy;

import android.view.View;

// 按 index 分发 SearchSoftwarePackageActivity 中的点击事件。
public final class SearchSoftwarePackageClickListener implements View.OnClickListener {
    public final int index;
    public final SearchSoftwarePackageActivity activity;

    public SearchSoftwarePackageClickListener(SearchSoftwarePackageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SearchSoftwarePackageActivity.onFirstViewClick(activity, view);
                break;
            default:
                SearchSoftwarePackageActivity.onSecondViewClick(activity, view);
                break;
        }
    }
}
