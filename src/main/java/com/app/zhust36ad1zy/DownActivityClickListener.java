/*
 * Binds a DownActivity to one of three click handlers through the stored index. Index 0 goes to
 * switch-close, 1 to delete-all, and any other value to the back button, each receiving the
 * activity and the clicked view.
 */
package com.app.zhust36ad1zy;

import android.view.View;

// 按 index 分发 DownActivity 中的点击事件。
public final class DownActivityClickListener implements View.OnClickListener {
    public final int index;
    public final DownActivity activity;

    public DownActivityClickListener(DownActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DownActivity.onSwitchCloseClick(activity, view);
                break;
            case 1:
                DownActivity.onDeleteAllClick(activity, view);
                break;
            default:
                DownActivity.onBackButtonClick(activity, view);
                break;
        }
    }
}
