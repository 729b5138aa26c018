package com.app.music.notification;

import android.support.v4.media.session.MediaControllerCompat;

/** Hands out the controller of the media session that plays now (the open audio sheet's). */
public final class MediaControllerHolder {
    private static final MediaControllerHolder INSTANCE = new MediaControllerHolder();
    /**
     * Starts as null and stays null until a player sets it.
     */
    public MediaControllerCompat controller;

    public static MediaControllerHolder getInstance() {
        return INSTANCE;
    }
}
