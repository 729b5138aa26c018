package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;

/**
 * Starts a player sheet's track once it is prepared. owner is the page that plays it: a
 * MusicOneFragment, or the MusicTwoCallback of a MusicTwoFragment.
 */
public final class PlayerCallback implements MediaPlayer.OnPreparedListener {
    public final Object owner;
    public final AudioSheet sheet;

    public PlayerCallback(Object owner, AudioSheet sheet) {
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // owner is not read here; every owner starts its sheet the same way.
        sheet.start();
    }
}
