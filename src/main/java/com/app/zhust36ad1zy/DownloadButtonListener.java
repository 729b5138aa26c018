package com.app.zhust36ad1zy;

import android.view.View;

/**
 * The result panel's buttons: kind 0 copies url, any other kind downloads it.
 */
public final class DownloadButtonListener implements View.OnClickListener {
    public final ShortVideoActivity activity;
    public final String url;
    public final int kind;

    public DownloadButtonListener(ShortVideoActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 copies; every other kind, not just 1, starts the download.
        if (kind == 0) {
            ShortVideoActivity.dispatchCopyToClipboard(activity, url, view);
        } else {
            ShortVideoActivity.dispatchDownloadButtonClick(activity, url, view);
        }
    }
}
