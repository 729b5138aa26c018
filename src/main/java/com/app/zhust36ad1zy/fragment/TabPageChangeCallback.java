package com.app.zhust36ad1zy.fragment;

import androidx.viewpager2.widget.ViewPager2;

/** Loads a cloud-disk page the first time its tab is selected. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TwoFragment fragment;

    public TabPageChangeCallback(TwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        Object page = TwoFragment.getFragments(fragment).get(position);
        if (page instanceof FragmentRefreshContract) {
            ((FragmentRefreshContract) page).triggerRefreshOnFirstLoad();
        }
    }
}
