package analytics;

// When an analytics event happened: realtime in milliseconds.
public class PlaybackEventTime {
    /**
     * Set once in the constructor and final; no unit conversion is applied to it.
     */
    public final long realtimeMs;

    public PlaybackEventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
