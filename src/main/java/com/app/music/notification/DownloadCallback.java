package com.app.music.notification;

import android.app.Activity;

import com.app.zhust36ad1zy.RandomBeautiesActivity;
import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The result of a video URL lookup (AppUtils.parseVideoUrl): the resolved URL as a String. Kind 2
 * plays it on the RandomBeautiesActivity held in target.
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
        ((Activity) target).runOnUiThread(new androidx.constraintlayout.motion.widget.ufeddu628u640u642_2(7, this, result));
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        RandomBeautiesActivity.dismissLoading((RandomBeautiesActivity) target);
    }
}
