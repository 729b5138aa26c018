package events;

import listeners.ActivityClickListener;
import util.Invoker;

// Tells an analytics listener the video renderer was enabled, with its counters.
public final class ListenerCall implements Invoker {
    public final EventInfo eventInfo;
    public final ActivityClickListener counters;
    public final int kind;

    public ListenerCall(EventInfo eventInfo, ActivityClickListener counters, int kind) {
        this.eventInfo = eventInfo;
        this.counters = counters;
        this.kind = kind;
    }

    /**
     * The listener must be a PlaybackEventListener, else ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((analytics.PlaybackEventListener) listener).onVideoEnabled(eventInfo, counters);
    }
}
