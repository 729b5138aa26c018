package player;

// Handles a message sent to it.
public interface MessageTarget {
    void deliver(Object message, int type) throws PlayerException;
}
