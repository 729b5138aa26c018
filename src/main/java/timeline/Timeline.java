package timeline;

// Duration of a source (Long.MIN_VALUE + 1 when unknown) and whether it can seek.
public interface Timeline {
    /**
     * Long.MIN_VALUE + 1 means unknown, so check for it before doing arithmetic with the duration.
     */
    long getDurationUs();

    boolean isSeekable();
}
