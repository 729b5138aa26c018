/*
 * Binds a TaskActivity to one of three static click handlers by index. Index 0 goes to the first,
 * 1 to the second, and every other value to the third, with the clicked view passed through.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class TaskActivityClickListener implements View.OnClickListener {
    public final int index;
    public final TaskActivity activity;

    public TaskActivityClickListener(TaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                TaskActivity.onFirstViewClick(activity, view);
                break;
            case 1:
                TaskActivity.onSecondViewClick(activity, view);
                break;
            default:
                TaskActivity.onThirdViewClick(activity, view);
                break;
        }
    }
}
