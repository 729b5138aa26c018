package player;

import java.util.concurrent.CopyOnWriteArrayList;

import util.Invoker;

// Listeners that each get every event sent, in the order they were added.
public class ListenerSet {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, Object event) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener added during a send first
        // hears the next event.
        for (Object listener : listeners) {
            ((Invoker) event).invoke(listener);
        }
    }
}
