package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.fragment.SniffWebCallback;
import com.app.zhust36ad1zy.fragment.SniffWebFragment;
import com.app.zhust36ad1zy.utils.AppUtils;

/**
 * Runs on the host's UI thread with one sniffed link and its {content type, length}: kinds 0 and 1
 * (atlas) keep image links, 2 to 4 (video sniffers) keep video links, any other kind (the web
 * sniffer) keeps every link. The link is added to its host's links (the short-video screen, kind 2, plays it).
 */
public final class SniffResultTask implements Runnable {
    public final SniffCallback callback;
    public final String url;
    public final String[] info;
    public final int kind;

    public SniffResultTask(SniffCallback callback, String url, String[] info, int kind) {
        this.callback = callback;
        this.url = url;
        this.info = info;
        this.kind = kind;
    }

    /**
     * Same task with the two middle arguments in the other order.
     */
    public SniffResultTask(SniffCallback callback, String[] info, String url, int kind) {
        this(callback, url, info, kind);
    }

    @Override
    public final void run() {
        // Pieces cut from a response have lost their "http" prefix and keep JSON escapes.
        String link = AppUtils.fixUrl("http" + url.replace("\\", ""));
        switch (kind) {
            case 0:
            case 1:
                // This is a substring test, so "image/jpeg" and "image/png" both pass.
                if (info[0].contains("image")) {
                    // Each kind expects its own target type on callback.target; a kind sent with
                    // the wrong target throws ClassCastException.
                    AtlasActivity.addImage(((AtlasCallback) callback.target).activity, link, info[1]);
                }
                return;
            case 2:
                if (info[0].contains("video")) {
                    ShortVideoActivity_tmp.showVideo((ShortVideoActivity_tmp) ((ShortVideoHost) callback.target).activity, callback, link);
                }
                return;
            case 3:
            case 4:
                if (info[0].contains("video")) {
                    SniffWebFragment.onSniffed(((PageSniffCallback) callback.target).page, link, info);
                }
                return;
            default:
                // Only this branch passes url as received, without the "http" prefix or the escape
                // removal.
                SniffWebFragment.onSniffed(((SniffWebCallback) callback.target).fragment, url, info);
        }
    }
}
