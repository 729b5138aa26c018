package com.app.zhust36ad1zy.fragment;

import android.view.View;

/**
 * AppListFragment 的按钮点击。Index 0 is the test button, 1 the route-switch button.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final AppListFragment fragment;
    public final int index;

    public IndexedClickListener(AppListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Any index other than 0 goes to the route switch, not only 1.
        if (index == 0) {
            AppListFragment.onBtnTmpClick(fragment, v);
        } else {
            AppListFragment.onSwitchRouteClick(fragment, v);
        }
    }
}
