/*
 * Sends a view click to one of two static handlers on MusicKgActivity_tmp, chosen by kind.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class MusicKgClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicKgActivity_tmp activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MusicKgActivity_tmp.onFirstButtonClick(this.activity, view);
                return;
            // Every kind other than 0 runs the second handler.
            default:
                MusicKgActivity_tmp.onSecondButtonClick(this.activity, view);
                return;
        }
    }

    public MusicKgClickListener(MusicKgActivity_tmp activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
