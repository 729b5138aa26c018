package media;

// Told when playback moves to another media item, with the reason.
public interface PlayerStateListener {
    void onMediaItemTransition(MediaEntry item, int reason);
}
