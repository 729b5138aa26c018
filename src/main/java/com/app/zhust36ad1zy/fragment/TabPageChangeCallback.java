package com.app.zhust36ad1zy.fragment;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** Loads a cloud-disk page the first time its tab is selected (TwoFragment's pages and LanzouActivity's). */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final List<?> pages;

    public TabPageChangeCallback(List<?> pages) {
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        Object page = pages.get(position);
        // Called on every selection; the page itself has to load only the first time.
        if (page instanceof FragmentRefreshContract) {
            ((FragmentRefreshContract) page).triggerRefreshOnFirstLoad();
        }
    }
}
