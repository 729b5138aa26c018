/*
 * Each time the timer fires, posts work for FirstActivity to the UI thread, because
 * java.util.Timer runs its tasks on its own background thread.
 */
package com.app.zhust36ad1zy;

import java.util.TimerTask;

public final class StartupTimerTask extends TimerTask {
    public final FirstActivity activity;

    public StartupTimerTask(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.MergedTimerRunnables(1, this));
    }
}
