package app.player.bundle;

// Listener of a player's analytics events.
public interface DialogClickListener {
}
