/*
 * Receives the outcome of a ResponseReader request and hands it back to the screen that asked for
 * it. The target is the caller's own callback object, and kind decides which concrete type it is
 * cast to and which task is posted on that screen's UI thread. The request's url travels with the
 * result into that task. onError has an empty body, so an error posts nothing.
 */
package com.app.zhust36ad1zy;

import android.app.Activity;

import com.app.zhust36ad1zy.fragment.SniffWebFragment;
import com.app.zhust36ad1zy.utils.ResponseReader;

public final class SniffCallback extends ResponseReader {
    public final Object target;
    public final String url;

    public SniffCallback(Object target, String url, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.url = url;
    }

    private final void ignoreFetchError(Exception e) {
    }

    private final void ignoreLoadError(Exception e) {
    }

    private final void ignoreParseError(Exception e) {
    }

    private final void ignoreSniffError(Exception e) {
    }

    private final void ignoreResolveError(Exception e) {
    }

    private final void ignoreRequestError(Exception e) {
    }

    private final void ignoreLookupError(Exception e) {
    }

    /**
     * Must match the real type of target: kinds 0 and 1 expect an AtlasCallback, 2 a
     * ContentTypeCallback, 3 a ShortVideoHost, 4 and 5 a PageSniffCallback, and the rest a
     * SniffWebCallback. A mismatch throws ClassCastException.
     */
    public final int kind;

    // Each kind hands the result to its own host on that host's UI thread.
    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                // The result must be a String[]. Each case passes a different tag (0, 1, 2, 3, 4
                // or 9) to SniffResultTask.
                String[] urls1 = (String[]) result;
                ((AtlasCallback) target).activity.runOnUiThread(new SniffResultTask(this, url, urls1, 0));
                return;
            case 1:
                String[] urls2 = (String[]) result;
                ((AtlasCallback) target).activity.runOnUiThread(new SniffResultTask(this, url, urls2, 1));
                return;
            case 2:
                // Only a result whose first entry contains "video" posts the follow-up; an empty
                // array throws here.
                if (((String[]) result)[0].contains("video")) {
                    ((ShortVideoActivity) ((com.app.music.notification.ContentTypeCallback) target).owner).runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(9, this, url));
                }
                return;
            case 3:
                String[] urls3 = (String[]) result;
                ((Activity) ((ShortVideoActivity_tmp) ((ShortVideoHost) target).activity).context).runOnUiThread(new SniffResultTask(this, urls3, url, 2));
                return;
            case 4:
                String[] urls4 = (String[]) result;
                ((Activity) ((PageSniffCallback) target).page.context).runOnUiThread(new SniffResultTask(this, urls4, url, 3));
                return;
            case 5:
                String[] urls5 = (String[]) result;
                ((Activity) ((PageSniffCallback) target).page.context).runOnUiThread(new SniffResultTask(this, urls5, url, 4));
                return;
            default:
                String[] urls6 = (String[]) result;
                ((SniffWebFragment) ((com.app.zhust36ad1zy.fragment.SniffWebCallback) target).fragment).context.runOnUiThread(new SniffResultTask(this, urls6, url, 9));
                return;
        }
    }

    @Override
    public final void onError(Exception error) {
    }
}
