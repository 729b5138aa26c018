package audio;

import player.CoreRef;

// Sends a renderer's events to the player behind coreRef.
public class AudioSession {
    /**
     * Null until assigned after construction.
     */
    public CoreRef coreRef;
}
