package events;

// Told the duration of a source, whether it can seek and whether it is live.
public interface SourceListener {
    /**
     * durationUs is in microseconds, matching PositionTracker.durationUs.
     */
    void update(long durationUs, boolean seekable, boolean live);
}
