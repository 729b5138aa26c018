package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import org.json.JSONException;

/**
 * Response callbacks in one class; kind picks the handler, target is its owner and extra
 * what it needs besides.
 */
public final class KgSearchCallback extends ResponseReader {
    public final Object target;
    public final Object extra;
    public final int kind;

    public KgSearchCallback(Object target, Object extra, int kind) {
        super(1);
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object o) {
        // target must match kind: 0 a FirstActivity, 1 a MusicKgItemClickListener, 2 a
        // MusicKgActivity_tmp. Any other kind does nothing.
        switch (kind) {
            case 0:
                // The launcher's config; a page that tried to open before it came opens now.
                FirstActivity activity = (FirstActivity) target;
                try {
                    // Only a true result schedules the waiting page, and it runs on the UI thread.
                    if (FirstActivity.applyConfig(activity, (String) o)) {
                        activity.runOnUiThread(new FirstActivityRunnable(this, 0));
                    }
                } catch (RuntimeException e) {
                    FirstActivity.showStartError(activity, e);
                }
                return;
            case 1:
                // The Kugou row's "more": the song's answer offers its quality for download.
                MusicKgActivity_tmp kg = ((MusicKgItemClickListener) target).owner.activity;
                try {
                    // Closed before parsing, so it is gone even when the answer cannot be read.
                    AppUtils.progressDialog.dismiss();
                    MusicKgActivity_tmp.showQuality(kg, (String) o);
                } catch (JSONException e) {
                    MusicKgActivity_tmp.showError(kg, "获取歌曲失败", e);
                }
                return;
            case 2:
                // The Kugou search: the songs become the rows.
                try {
                    MusicKgActivity_tmp.showResults((MusicKgActivity_tmp) target, (String) o);
                } catch (RuntimeException e) {
                    MusicKgActivity_tmp.showError((MusicKgActivity_tmp) target, "搜索失败", e);
                }
                return;
            default:
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Same kind-to-target rule as onSuccess; each failure reports through the owner's error
        // path.
        switch (kind) {
            case 0:
                FirstActivity.showStartError((FirstActivity) target, e);
                return;
            case 1:
                MusicKgActivity_tmp.showError(((MusicKgItemClickListener) target).owner.activity, "获取歌曲失败", e);
                return;
            case 2:
                MusicKgActivity_tmp.showError((MusicKgActivity_tmp) target, "搜索失败", e);
                return;
            default:
        }
    }
}
