package app.visit;

import java.util.ArrayDeque;

// Keeps the last capacity events seen; the oldest goes first.
public final class EventBuffer {
    public final int capacity;
    public final ArrayDeque events = new ArrayDeque();

    public EventBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(Object event) {
        // Capacity 3 holding a,b,c: adding d leaves b,c,d. Both steps share one lock.
        if (events.size() >= capacity) {
            events.pollFirst();
        }
        events.addLast(event);
    }
}
