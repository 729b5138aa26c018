package com.app.zhust36ad1zy;

import app.download.DataChannel;
import app.download.DownloadTask;

// Runnable whose action is picked by kind; 14 tells a download task's callback its channel is ready.
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so owner must be a DownloadTask, first a String and
        // second a DataChannel, or the casts throw.
        switch (kind) {
            default:
                ((DownloadTask) owner).callback.onTransportReady((String) first, (DataChannel) second);
        }
    }
}
