package bundle;

import android.os.SystemClock;

import events.EventDispatcher;

// Sends analytics events, each with the moment it happened.
public class PlayerHandler extends EventDispatcher {
    public PlayerMessage obtainMessage() {
        // The time is taken when the message is made, not when sent; elapsedRealtime counts
        // through deep sleep.
        return new PlayerMessage(SystemClock.elapsedRealtime(), periodTracker.current);
    }

    public void sendEvent(PlayerMessage message, int eventId, Object listenerEvent) {
        send(message, eventId, listenerEvent);
    }
}
