package extractor;

// Position a reader may ask the next read to start from.
public final class ReadPosition {
    /**
     * Set by a reader as a request; it is not where the input currently is.
     */
    public long position;
}
