package com.app.zhust36ad1zy.utils;

import java.lang.ref.WeakReference;

import app.visit.EventBuffer;

// Watches one page, held weakly, and keeps the length of each of its visits in events.
public class ActivityRefWatcher {
    public final WeakReference activityRef;
    public final EventBuffer events;

    public ActivityRefWatcher(WeakReference activityRef, EventBuffer events) {
        this.activityRef = activityRef;
        this.events = events;
    }

    public void onVisitEnded(long durationMs) {
        if (activityRef.get() != null) {
            events.add(durationMs);
        }
    }
}
