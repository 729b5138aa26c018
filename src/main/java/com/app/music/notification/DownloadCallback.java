package com.app.music.notification;

import android.app.Activity;

import com.app.zhust36ad1zy.RandomBeautiesActivity;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The answer of a video api (AppUtils.parseVideoUrl): its first "http" link ("\" escapes removed),
 * up to a character a URL cannot hold. Kind 2 plays it on the RandomBeautiesActivity held in target.
 */
public final class DownloadCallback extends ResponseReader {
    public final int kind;
    public final Object target;

    public DownloadCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        String url = AppUtils.fixUrl("http" + AppUtils.textBetweenOrEmpty(((String) result).replace("\\", ""), "http", ""));
        ((Activity) target).runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(7, this, url));
    }

    @Override
    public final void onFailure(Exception e) {
        // A failed request only logs the error and closes the loading shown on target.
        e.printStackTrace();
        RandomBeautiesActivity.dismissLoading((RandomBeautiesActivity) target);
    }
}
