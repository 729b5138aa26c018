package app.tasks;

import listeners.ActivityClickListener;
import player.PlayerException;

/**
 * Video renderer told about each rendered frame of its current session.
 */
public abstract class Player {
    public RenderSession session;
    public boolean endOfStream;
    public final ActivityClickListener counters = new ActivityClickListener();
    /**
     * Null until an error is stored here.
     */
    public PlayerException pendingError;

    public abstract void applyFormatForTime(long presentationTimeUs) throws PlayerException;

    public abstract void updateSize();

    public abstract void notifyFrameRendered();

    /**
     * May throw, so handling a frame can fail with a player error.
     */
    public abstract void onFrameProcessed(long presentationTimeUs) throws PlayerException;
}
