/*
 * Each instance ties a SearchActivity to one of three static click handlers. Index 0 calls the
 * first, 1 the second, and any other value, including negatives, the third.
 */
package com.app.zhust36ad1zy;

import android.view.View;

// 按 index 分发 SearchActivity 中的点击事件。
public final class SearchActivityClickListener implements View.OnClickListener {
    public final int index;
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SearchActivity.onFirstViewClick(activity, view);
                break;
            case 1:
                SearchActivity.onSecondViewClick(activity, view);
                break;
            default:
                SearchActivity.onThirdViewClick(activity, view);
                break;
        }
    }
}
