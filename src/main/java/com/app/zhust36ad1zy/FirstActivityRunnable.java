/*
 * Opens FirstActivity's next page, using the activity held as the target of a KgSearchCallback;
 * both kind values make the same call.
 */
package com.app.zhust36ad1zy;

public final class FirstActivityRunnable implements Runnable {
    public final KgSearchCallback activity;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the callback's target is not a FirstActivity.
                FirstActivity.openNextPage((FirstActivity) this.activity.target);
                return;
            default:
                FirstActivity.openNextPage((FirstActivity) this.activity.target);
                return;
        }
    }

    public FirstActivityRunnable(KgSearchCallback kgSearchCallback, int kind) {
        this.kind = kind;
        this.activity = kgSearchCallback;
    }
}
