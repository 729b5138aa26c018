package bundle;

import events.EventInfo;

// The moment an analytics event happened.
public class PlayerMessage extends EventInfo {
    /**
     * realtimeMs comes from elapsedRealtime when PlayerHandler makes it.
     */
    public PlayerMessage(long realtimeMs, Object period) {
        super(realtimeMs, period);
    }
}
