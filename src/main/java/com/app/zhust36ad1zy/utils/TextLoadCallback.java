package com.app.zhust36ad1zy.utils;

// Told the text a background request fetched, on the thread that fetched it.
public interface TextLoadCallback {
    /**
     * Runs on the fetching thread, so UI work must be posted to the main thread.
     */
    void onLoaded(String text);
}
