package app.events;

import com.google.android.exoplayer2.Format;

import app.player.bundle.BundledPlayerItem;
import player.Bundleable;
import source.ActivityHandler;

// A group of tracks with one id and the format of each track.
public final class EventItem implements Bundleable {
    /**
     * One handler shared by all items, built with 23.
     */
    public static final ActivityHandler CREATOR = new BundledPlayerItem(23);

    public final String id;
    /**
     * One format per track; the array is kept as given.
     */
    public final Format[] formats;

    public EventItem(String id, Format[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
