package player;

import java.util.ArrayList;
import java.util.List;

import bundle.PlayerHandler;

/**
 * A player's playback state: operations still to acknowledge (length), a pending discontinuity
 * and its reason, the playing period and the masking position.
 */
public abstract class MediaPeriodQueue extends PlayerCore {
    public int length;
    public int targetIndex;
    public boolean pendingUpdate;
    public int resumePosition;
    public PeriodHolder playingPeriod;
    public int pendingIndex = -1;
    public long pendingOffsetUs;
    public final List slots = new ArrayList();
    public final TimeOffset timeOffset = new TimeOffset();
    public PlayerHandler playerHandler = new PlayerHandler();

    public abstract void applyUpdate(PeriodHolder info, int timelineReason, int playWhenReadyReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int mediaItemIndex);
}
