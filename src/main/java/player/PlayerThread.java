package player;

import android.os.Handler;

// The playback thread; messages to handler run the player's work there.
public class PlayerThread {
    public Handler handler;
}
