package player;

import java.util.ArrayList;
import java.util.List;

import bundle.PlayerHandler;

/**
 * A player's playback state: operations still to acknowledge (pendingAcks), a pending discontinuity
 * and its reason, the pending play-when-ready reason, the playing period and the masking position.
 */
public abstract class MediaPeriodQueue extends PlayerCore {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PeriodHolder playingPeriod;
    /**
     * Starts at -1, not 0, which no valid index takes.
     */
    public int pendingIndex = -1;
    public long pendingOffsetUs;
    /**
     * A raw List, so every read needs a cast that is unchecked at compile time.
     */
    public final List slots = new ArrayList();
    public final TimeOffset timeOffset = new TimeOffset();
    public PlayerHandler playerHandler = new PlayerHandler();

    public abstract void applyUpdate(PeriodHolder info, int timelineReason, int playWhenReadyReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int mediaItemIndex);
}
