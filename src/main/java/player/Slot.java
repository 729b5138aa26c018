package player;

// One item of a playlist and its timeline.
public class Slot {
    public MediaPeriodState state;
}
