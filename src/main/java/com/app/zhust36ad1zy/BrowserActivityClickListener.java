/*
 * Lets one listener class serve three views of a BrowserActivity. Each instance stores the
 * activity and an index, and onClick calls the first, second or third static handler for index 0,
 * 1 or any other value.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class BrowserActivityClickListener implements View.OnClickListener {
    public final int index;
    public final BrowserActivity activity;

    public BrowserActivityClickListener(BrowserActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BrowserActivity.onFirstViewClick(activity, view);
                break;
            case 1:
                BrowserActivity.onSecondViewClick(activity, view);
                break;
            default:
                BrowserActivity.onThirdViewClick(activity, view);
                break;
        }
    }
}
