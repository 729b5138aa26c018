package com.app.main;

import android.view.View;

import com.app.music.notification.ProgressMeter;
import com.lxj.xpopup.core.BasePopupView;

import app.popup.KeyboardState;

/**
 * Runnable picked by kind: 22 moves a popup's content up above the keyboard; a progress task
 * reports bytes written out of total to its meter.
 */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long bytes;
    public final long total;

    /**
     * Progress fields stay 0; any kind but 22 takes the progress branch in run.
     */
    public PostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.bytes = 0L;
        this.total = 0L;
    }

    public PostTask(ProgressMeter meter, long bytes, long total) {
        // kind 1 is not 22, so run reports progress.
        this.kind = 1;
        this.target = meter;
        this.bytes = bytes;
        this.total = total;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                BasePopupView popupView = (BasePopupView) target;
                View content = popupView.getPopupContentView();
                // Without a content view nothing moves.
                if (content == null) {
                    return;
                }
                int[] location = new int[2];
                content.getLocationOnScreen(location);
                // Moves up only by the part of the content the keyboard covers.
                int covered = location[1] + content.getHeight()
                        - (popupView.getRootView().getHeight() - KeyboardState.lastKeyboardHeight);
                if (covered > 0) {
                    // Negative translation moves up; content already above the keyboard stays put.
                    content.animate().translationY(-covered).setDuration(100).start();
                }
                return;
            }
            default:
                ((ProgressMeter) target).inProgress(bytes * 1.0f / total, total);
        }
    }
}
