package streams;

// Where bytes are written to.
public interface Channel {
    /**
     * byteCount travels with buffer; SinkBase passes both on unchanged to its delegate.
     */
    void write(Buffer buffer, long byteCount);
}
