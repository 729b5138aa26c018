package player;

// Where a period starts in its window.
public class TimeOffset {
    public long positionInWindowUs;
}
