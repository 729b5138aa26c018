package events;

import analytics.PlaybackEventTime;

// When and in which period an analytics event happened; period is null when not known.
public class EventInfo extends PlaybackEventTime {
    public final Object period;

    public EventInfo(long realtimeMs, Object period) {
        // When built by EventDispatcher, realtimeMs is SystemClock.elapsedRealtime.
        super(realtimeMs);
        this.period = period;
    }
}
