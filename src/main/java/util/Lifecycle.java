package util;

// Called when what it belongs to is released.
public interface Lifecycle {
    /**
     * Takes no arguments; the implementer must already hold what it releases.
     */
    void onRelease();
}
