package app.download;

// A queued segment with the time it may be released at the latest.
public final class QueueEntry {
    public final Segment segment;
    /**
     * In microseconds; the segment must be released by then.
     */
    public final long timeUs;

    public QueueEntry(Segment segment, long timeUs) {
        this.segment = segment;
        this.timeUs = timeUs;
    }
}
