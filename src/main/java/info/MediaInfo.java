package info;

// Turns a value into the text shown for it.
public interface MediaInfo {
    /**
     * Called with the raw value; its unit is up to the implementer.
     */
    String toDisplayString(float value);
}
