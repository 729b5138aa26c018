/*
 * Runs one loading pass for a single track. It opens the channel for trackIndex and posts the
 * channel's description to the handler. It then feeds the channel, wrapped in a StreamInput, to a
 * ConfigurableListener built from dataSpec.config, one read at a time, until a read reports end of
 * input or the task is cancelled. Other threads steer the loop only through the volatile
 * cancelled, pendingSeekUs and positionUs fields. The channel is closed on every way out of
 * load().
 */
package app.download;

import android.os.Handler;

import java.io.IOException;

import channel.ChannelFactory;
import com.app.zhust36ad1zy.DispatchRunnable;
import com.app.music.fragment.LoadCallback;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import extractor.ReadPosition;
import extractor.StreamInput;
import extractor.StreamOutput;
import loader.Loadable;
import util.ModuleFactory;

public final class DownloadTask implements Loadable {

    public final int trackIndex;
    public final DispatchEventTask dataSpec;
    public final LoadCallback callback;
    public final StreamOutput cache;
    public final Handler handler;
    public final ChannelFactory dataSource;

    /**
     * Volatile so that writes from other threads reach the loop in load() without locking.
     */
    public volatile boolean cancelled;
    /**
     * C.TIME_UNSET means no seek is requested, and load() sets it back to that after each seek it
     * applies.
     */
    public volatile long pendingSeekUs;
    public volatile long positionUs;

    public DownloadTask(final int trackIndex, final DispatchEventTask dataSpec, final LoadCallback callback, final StreamOutput cache, final ChannelFactory dataSource) {
        this.trackIndex = trackIndex;
        this.dataSpec = dataSpec;
        this.callback = callback;
        this.cache = cache;
        handler = ModuleFactory.createHandler(null);
        this.dataSource = dataSource;
        // No seek pending.
        pendingSeekUs = C.TIME_UNSET;
    }

    @Override
    public final void load() throws IOException {
        DataChannel dataReader = null;
        try {
            dataReader = dataSource.open(trackIndex);
            final String variantNames = dataReader.getDescription();
            handler.post(new DispatchRunnable(this, variantNames, dataReader, 14));
            final StreamInput segment = new StreamInput(dataReader, 0L, -1L);
            // A new listener is built and published on every load() call, before any read happens.
            sourceLoader = new ConfigurableListener(dataSpec.config, trackIndex);
            sourceLoader.init(cache);
            while (!cancelled) {
                // A pending seek is applied between reads, so the next read starts from the new
                // position.
                if (pendingSeekUs != C.TIME_UNSET) {
                    sourceLoader.seek(positionUs, pendingSeekUs);
                    pendingSeekUs = C.TIME_UNSET;
                }
                // A fresh ReadPosition is passed on each pass, and a result of -1 ends the loop.
                if (sourceLoader.read(segment, new ReadPosition()) == -1) {
                    break;
                }
            }
        } finally {
            // Runs after a normal end, after cancellation and after an exception from open, init,
            // seek or read.
            Util.closeQuietly(dataReader);
        }
    }

    @Override
    public final void cancel() {
        // Only sets the flag: a read in progress finishes, and the loop stops at its next check.
        cancelled = true;
    }

    public ConfigurableListener sourceLoader;

}
