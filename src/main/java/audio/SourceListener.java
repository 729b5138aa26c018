package audio;

import player.MediaPeriodQueue;

// The player a renderer's events go to.
public class SourceListener {
    /**
     * Null until assigned after construction.
     */
    public MediaPeriodQueue player;
}
