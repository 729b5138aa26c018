/*
 * Lets one listener class serve four views of a MusicQQActivity. onClick picks the first, second
 * or third static handler for index 0, 1 or 2, and the fourth for any other value, passing the
 * activity and the clicked view.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class MusicQqActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MusicQQActivity activity;

    public MusicQqActivityClickListener(MusicQQActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MusicQQActivity.onFirstViewClick(activity, view);
                break;
            case 1:
                MusicQQActivity.onSecondViewClick(activity, view);
                break;
            case 2:
                MusicQQActivity.onThirdViewClick(activity, view);
                break;
            default:
                MusicQQActivity.onFourthViewClick(activity, view);
                break;
        }
    }
}
