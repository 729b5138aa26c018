package com.app.music.fragment;

import app.download.DataChannel;

// Told once a track's channel is open, with the channel's description.
public interface LoadCallback {
    /**
     * The description belongs to the same channel that is passed with it.
     */
    void onTransportReady(String description, DataChannel channel);
}
