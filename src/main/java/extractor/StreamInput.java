package extractor;

import java.io.IOException;

import app.download.DataChannel;

// Reads a channel from position, for length bytes (-1: to its end), counting what was read.
public final class StreamInput {
    public final DataChannel channel;
    public long position;
    public final long length;

    public StreamInput(DataChannel channel, long position, long length) {
        this.channel = channel;
        // The channel offset the first read counts from.
        this.position = position;
        this.length = length;
    }

    // Returns the bytes read, or -1 at the end of the input.
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = channel.read(buffer, offset, count);
        if (n != -1) {
            // Only real bytes advance position; the -1 end marker must not move it back.
            position += n;
        }
        return n;
    }
}
