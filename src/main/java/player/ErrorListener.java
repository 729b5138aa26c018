package player;

// Told when playback fails.
public interface ErrorListener {
    void onPlayerError(PlayerException error);
}
