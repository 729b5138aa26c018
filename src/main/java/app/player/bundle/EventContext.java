package app.player.bundle;

// The moment and place in the media an analytics event belongs to.
public class EventContext {
}
