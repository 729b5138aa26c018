/*
 * One click listener for two buttons of VideoParseBrowserActivity: kind 0 forwards the click to
 * onParseClick, and any other kind forwards it to onOpenClick, each with the activity and the
 * clicked view.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class VideoParseClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoParseBrowserActivity activity;

    public VideoParseClickListener(VideoParseBrowserActivity videoParseBrowserActivity, int kind) {
        this.kind = kind;
        this.activity = videoParseBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoParseBrowserActivity.onParseClick(this.activity, view);
                return;
            }
            default: {
                VideoParseBrowserActivity.onOpenClick(this.activity, view);
                return;
            }
        }
    }
}
