package player;

// The timeline of what is played; fills offset with the position of the period uid in its window.
public abstract class MediaPeriodState {
    public abstract boolean isEmpty();

    public abstract TimeOffset getPeriod(Object uid, TimeOffset offset);
}
