package analytics;

import android.util.SparseArray;

// Collects a player's analytics events; eventTimes holds the time of the last event of each id.
public class PlaybackEventCollector {
    /**
     * Raw SparseArray, so values come back as Object and readers must cast them.
     */
    public final SparseArray eventTimes = new SparseArray();
}
