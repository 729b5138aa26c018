package com.app.music.notification;

// Told on the main thread how far an upload is: progress from 0 to 1 of total bytes.
public interface ProgressMeter {
    /**
     * progress is a fraction; for example, 0.5 of a total of 2000 means 1000 bytes are sent.
     */
    void inProgress(float progress, long total);
}
