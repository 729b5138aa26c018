package media;

import android.net.Uri;

import app.player.bundle.BundledPlayerItem;
import player.Bundleable;
import source.ActivityHandler;

// One ad group: its time, count (-1 when unknown), the state, URI and duration of each ad.
public final class MediaChunk implements Bundleable {
    public static final ActivityHandler CREATOR = new BundledPlayerItem(18);

    public final long timeUs;
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean serverSideInserted;

    /**
     * Values are stored as given; nothing checks that the arrays match count or each other in
     * length.
     */
    public MediaChunk(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean serverSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        // The arrays are kept by reference, not copied, so later changes to them show here.
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.serverSideInserted = serverSideInserted;
    }
}
