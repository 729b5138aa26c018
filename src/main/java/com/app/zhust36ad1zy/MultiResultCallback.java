package com.app.zhust36ad1zy;

import android.widget.Toast;

import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The answer of ShortVideoActivity.requestWithQuery (kind 5): the body goes to the screen's
 * response handler.
 */
public final class MultiResultCallback extends ResponseReader {
    public final Object owner;
    public final int kind;

    public MultiResultCallback(Object owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        // kind is not read; owner must be a ShortVideoActivity and result a String, or the casts
        // throw.
        ShortVideoActivity.dispatchVideoResponse((ShortVideoActivity) owner, (String) result);
    }

    @Override
    public final void onError(Exception error) {
        // Only a fixed message is shown, not the error itself.
        Toast.makeText((ShortVideoActivity) owner, "解析失败", Toast.LENGTH_SHORT).show();
    }
}
