package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.utils.ResponseReader;
import com.app.zhust36ad1zy.utils.AppUtils;

import org.json.JSONException;

import java.io.IOException;

/** The Kugou answer for a tapped row (its song): it plays in the screen's player dialog. */
public final class KgSongListCallback extends ResponseReader {
    public final KgActivityHolder holder;

    public KgSongListCallback(KgActivityHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        // Dismissed before play, so it closes on success and on failure alike; showError dismisses
        // it again.
        AppUtils.loadingDialog.dismiss();
        try {
            MusicKgActivity_tmp.play(holder.activity, (String) o);
        } catch (JSONException | IOException e) {
            MusicKgActivity_tmp.showError(holder.activity, "获取歌曲失败", e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        MusicKgActivity_tmp.showError(holder.activity, "获取歌曲失败", e);
    }
}
