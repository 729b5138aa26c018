package channel;

import java.io.IOException;

import app.download.DataChannel;

// Opens the channel of one track.
public interface ChannelFactory {
    /**
     * The channel is Closeable; whoever opens it closes it.
     */
    DataChannel open(int trackId) throws IOException;
}
