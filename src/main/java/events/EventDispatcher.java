package events;

import android.os.SystemClock;
import android.util.SparseArray;

import player.ListenerSet;
import source.PeriodId;

// Sends analytics events to its listeners, keeping the time of the last event of each id.
public class EventDispatcher {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ListenerSet listeners = new ListenerSet();
    public final SparseArray eventTimes = new SparseArray();

    public EventInfo currentEventInfo() {
        // current is cast to PeriodId; when it is null, the event carries a null period.
        return eventInfoFor((PeriodId) periodTracker.current);
    }

    public EventInfo eventInfoFor(PeriodId periodId) {
        // Elapsed realtime keeps counting in deep sleep and ignores wall-clock changes.
        return new EventInfo(SystemClock.elapsedRealtime(), periodId);
    }

    public void send(EventInfo eventInfo, int eventId, Object listenerEvent) {
        // A later event of the same id replaces this one; only the last is kept.
        eventTimes.put(eventId, eventInfo);
        listeners.sendEvent(eventId, listenerEvent);
    }
}
