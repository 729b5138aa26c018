/*
 * Sends a click to one of two ErrorActivity handlers: index 0 calls the first and any other index
 * the second, each receiving the activity and the clicked view.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class ErrorActivityClickListener implements View.OnClickListener {
    public final int index;
    public final ErrorActivity activity;

    public ErrorActivityClickListener(ErrorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ErrorActivity.onFirstViewClick(activity, view);
                break;
            default:
                ErrorActivity.onSecondViewClick(activity, view);
                break;
        }
    }
}
