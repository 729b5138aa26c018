package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.databinding.ActivityRandomBeautiesBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The answer of a random video api: the video's link is the first "http" text in the body, up to a
 * quote, a space or a tag ("\" escapes removed), so plain text and JSON answers both work. Kind 4
 * plays it on the activity.
 */
public final class DownloadResultCallback extends ResponseReader {
    public final RandomBeautiesActivity activity;
    public final int kind;

    public DownloadResultCallback(RandomBeautiesActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object o) {
        String body = ((String) o).replace("\\", "");
        int start = Math.max(body.indexOf("http"), 0);
        String url = body.substring(start).split("[\"'<\\s]", 2)[0];
        RandomBeautiesActivity.dismissLoading(activity);
        RandomBeautiesActivity.setCurrentUrl(activity, url);
        ((ActivityRandomBeautiesBinding) activity.binding).videoview.setUrl(url);
        ((ActivityRandomBeautiesBinding) activity.binding).videoview.start();
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        RandomBeautiesActivity.dismissLoading(activity);
    }
}
