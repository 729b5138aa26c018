/*
 * Sends a click on a ShortVideoActivity_tmp view to one of its three static handlers. Index 0
 * picks the first, 1 the second, and any other value the third, each receiving the activity and
 * the clicked view.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class ShortVideoTmpActivityClickListener implements View.OnClickListener {
    public final int index;
    public final ShortVideoActivity_tmp activity;

    public ShortVideoTmpActivityClickListener(ShortVideoActivity_tmp activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ShortVideoActivity_tmp.onFirstViewClick(activity, view);
                break;
            case 1:
                ShortVideoActivity_tmp.onSecondViewClick(activity, view);
                break;
            default:
                ShortVideoActivity_tmp.onThirdViewClick(activity, view);
                break;
        }
    }
}
