package app.audio;

import player.WakeupListener;

// Renderer that feeds an AudioOutput; wakeupListener wakes the playback thread, null when none.
public class AudioRenderer {
    /**
     * Left null by default; nothing in this class assigns it.
     */
    public WakeupListener wakeupListener;
}
