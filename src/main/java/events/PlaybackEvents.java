package events;

import android.util.SparseArray;

import util.EventFlags;

// The events of one round, with the time of each.
public final class PlaybackEvents {
    /**
     * Both are stored as given, so the owner's later changes show through.
     */
    public final EventFlags flags;
    public final SparseArray eventTimes;

    public PlaybackEvents(EventFlags flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
