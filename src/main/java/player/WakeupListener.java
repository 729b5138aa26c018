package player;

// Wakes the playback thread of player.
public class WakeupListener {
    public PlayerThread player;
}
