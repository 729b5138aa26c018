package streams;

// A Channel that passes every write on to delegate.
public abstract class SinkBase implements Channel {
    public final Channel delegate;

    public SinkBase(Channel delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer buffer, long byteCount) {
        // The delegate receives exactly the buffer and byteCount given; a subclass that alters
        // bytes must override this.
        delegate.write(buffer, byteCount);
    }
}
