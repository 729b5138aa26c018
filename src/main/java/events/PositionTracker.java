package events;

import timeline.Timeline;

/**
 * A media period that learns its source's timeline: duration, state (1 known, 7 live) and
 * whether it still waits for a duration.
 */
public abstract class PositionTracker {
    public Object clock;
    public Timeline timeline;
    public long positionUs;
    public boolean durationKnown;
    public boolean waiting;
    public int state;
    public SourceListener listener;
    public boolean released;

    public abstract void scheduleUpdate();
}
