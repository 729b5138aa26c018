package com.app.zhust36ad1zy;

import android.content.Context;
import android.widget.Toast;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;

/**
 * The answer of a short-video API request: the body goes back to the screen that sent it, which
 * cuts the links out of it. The request's parts are kept with it.
 */
public final class ShortVideoHost extends ResponseReader {
    public final Object activity;
    public final String url;
    public final String method;
    public final HashMap<String, String> headers;
    public final HashMap<String, String> params;
    public final String input;
    public final int kind;

    /**
     * headers and params may be null, as ShortVideoActivity_tmp passes them.
     */
    public ShortVideoHost(Object activity, String url, String method, HashMap<String, String> headers, HashMap<String, String> params, String input, int kind) {
        super(1);
        this.activity = activity;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.params = params;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        // The dialog closes before the body is handed on, so an exception while cutting links
        // still leaves no loading dialog.
        AppUtils.dismissProgress();
        // activity must be a ShortVideoActivity and result a String, or the casts throw
        // ClassCastException.
        ShortVideoActivity.dispatchVideoResponse((ShortVideoActivity) activity, (String) result);
    }

    /**
     * A failed request closes the loading dialog and counts as a failed parse.
     */
    @Override
    public final void onError(Exception error) {
        AppUtils.dismissProgress();
        // activity must also be a Context for the toast.
        Toast.makeText((Context) activity, "解析失败", Toast.LENGTH_SHORT).show();
    }
}
