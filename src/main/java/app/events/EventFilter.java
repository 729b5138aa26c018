package app.events;

// What a load event loaded.
public class EventFilter {
}
