package app.download;

import java.io.IOException;

import extractor.ReadPosition;
import extractor.StreamInput;
import extractor.StreamOutput;

// Reads the packets of one track, as config describes them, for output.
public final class ConfigurableListener {
    public final Object config;
    public final int trackIndex;
    /**
     * One read takes at most buffer.length bytes; the buffer is reused for every read.
     */
    public final byte[] buffer = new byte[65507];
    public StreamOutput output;
    public long firstTimestamp;
    public long seekTimeUs;

    public ConfigurableListener(Object config, int trackIndex) {
        this.config = config;
        this.trackIndex = trackIndex;
    }

    public void init(StreamOutput output) {
        this.output = output;
    }

    public void seek(long position, long timeUs) {
        // Stores position as given; no conversion happens here.
        firstTimestamp = position;
        seekTimeUs = timeUs;
    }

    // Reads the next packet; -1 at the end of the input, else 0.
    public int read(StreamInput input, ReadPosition position) throws IOException {
        // The bytes read are dropped; only reaching the end of input changes the result.
        return input.read(buffer, 0, buffer.length) == -1 ? -1 : 0;
    }
}
