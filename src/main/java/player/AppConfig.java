package player;

// The timeline of a playlist, made of the timelines of its items.
public abstract class AppConfig extends MediaPeriodState {
    public Object[] items;
}
