package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.databinding.ActivityRandomBeautiesBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The answer of a random video api: the video's link is its first "http" text ("\" escapes
 * removed), up to a character a URL cannot hold, so plain text and JSON answers both work. Kind 4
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
        // Backslashes are removed first, so JSON-escaped slashes such as https:\/\/ read as a
        // plain link before the search for "http".
        String url = AppUtils.fixUrl("http" + AppUtils.textBetweenOrEmpty(((String) o).replace("\\", ""), "http", ""));
        // The loading indicator closes here and in onFailure, so it never stays up after an
        // answer.
        RandomBeautiesActivity.dismissLoading(activity);
        RandomBeautiesActivity.setCurrentUrl(activity, url);
        ((ActivityRandomBeautiesBinding) activity.binding).videoview.setUrl(url);
        ((ActivityRandomBeautiesBinding) activity.binding).videoview.start();
    }

    @Override
    public final void onFailure(Exception e) {
        // A failure only logs and closes the indicator; the current url and the player keep what
        // they had.
        e.printStackTrace();
        RandomBeautiesActivity.dismissLoading(activity);
    }
}
