/*
 * Forwards clicks from ShortVideoActivity's back, parse, paste and download-snackbar controls to
 * the matching static handler on that activity, chosen by kind.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final ShortVideoActivity activity;

    public ShortVideoClickListener(ShortVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 0 is back, 1 parse and 2 paste; any other value, including out-of-range ones, runs the
        // snackbar download handler.
        switch (kind) {
            case 0:
                ShortVideoActivity.onBackClick(activity, v);
                return;
            case 1:
                ShortVideoActivity.onParseClick(activity, v);
                return;
            case 2:
                ShortVideoActivity.onPasteClick(activity, v);
                return;
            default:
                ShortVideoActivity.onDownloadSnackbarClick(activity, v);
                return;
        }
    }

    public final int kind;
}
