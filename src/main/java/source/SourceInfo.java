package source;

// Called when a source stops.
public interface SourceInfo {
    /**
     * Takes no arguments, so an implementation must already hold whatever it needs to react to the
     * stop.
     */
    void onStop();
}
