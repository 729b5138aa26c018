package events;

import timeline.Timeline;

/**
 * A media period that learns its source's timeline: duration, state (1 known, 7 live) and
 * whether it is live.
 */
public abstract class PositionTracker {
    public Object clock;
    public Timeline timeline;
    public long durationUs;
    public boolean durationKnown;
    public boolean live;
    /**
     * Only 1 (duration known) and 7 (live) have a stated meaning.
     */
    public int state;
    public SourceListener listener;
    public boolean released;

    public abstract void scheduleUpdate();
}
