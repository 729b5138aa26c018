package media;

// A player that reports analytics events.
public class PlayerInstance {
}
