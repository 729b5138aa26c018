package app.events;

// Holds the object an event was about.
public class EventHolder {
    /**
     * Null until set; any object type may be held.
     */
    public Object target;
}
