package refs;

// Something placed at an offset, value.
public class OffsetRef {
    public long value;
}
