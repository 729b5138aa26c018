package com.app.zhust36ad1zy.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The callback of a request (httpcall.RequestCall). Mode 1 hands over the body as a String, mode 0
 * the response's content type and length as a String[]. Results and errors arrive on the main
 * thread, in onSuccess/onFailure, which pass them on to onResult/onError.
 */
public abstract class ResponseReader {
    /**
     * One handler on the main looper is shared by all readers.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int mode;

    public ResponseReader(int mode) {
        this.mode = mode;
    }

    /**
     * A subclass that overrides onSuccess skips onResult.
     */
    public void onSuccess(Object result) {
        onResult(result);
    }

    public void onFailure(Exception e) {
        onError(e);
    }

    public void onResult(Object result) {
    }

    public void onError(Exception e) {
    }

    /** Delivers on the main thread; called by the request's thread. */
    public final void deliver(Object result, Exception error) {
        // Delivery is always posted, so it is deferred even on the main thread. When both are
        // given, the error wins.
        MAIN.post(() -> {
            if (error != null) {
                onFailure(error);
            } else {
                onSuccess(result);
            }
        });
    }
}
