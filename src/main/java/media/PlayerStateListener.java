package media;

// Told when playback moves to another media item, with the reason, and when the video size changes.
public interface PlayerStateListener {
    void onMediaItemTransition(MediaEntry item, int reason);

    /**
     * Does nothing by default, so implementers need only onMediaItemTransition.
     */
    default void onVideoSizeChanged(tasks.Task size) {
    }
}
