package timeline;

// A timeline of the given duration that cannot seek.
public final class UnsetTimeline implements Timeline {
    public final long durationUs;

    public UnsetTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        // Always false, whatever durationUs holds, including the unknown value.
        return false;
    }
}
