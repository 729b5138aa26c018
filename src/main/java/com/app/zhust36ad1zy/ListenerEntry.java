package com.app.zhust36ad1zy;

// Holds the callback a loaded result is handed back to.
public final class ListenerEntry {
    /**
     * Typed Object: the receiver casts it to the callback type it expects.
     */
    public final Object callback;

    public ListenerEntry(Object callback) {
        this.callback = callback;
    }
}
