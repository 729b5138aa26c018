package app.download;

import java.io.Closeable;
import java.io.IOException;

// An open channel of one track: its description, then its bytes until -1.
public interface DataChannel extends Closeable {
    /**
     * Read before any bytes of the channel.
     */
    String getDescription();

    /**
     * Returns -1 once the track has no more bytes.
     */
    int read(byte[] buffer, int offset, int count) throws IOException;
}
