package audio;

// Sends a renderer's events to the player behind listener.
public class EventSource {
    /**
     * Null until assigned after construction.
     */
    public SourceListener listener;
}
