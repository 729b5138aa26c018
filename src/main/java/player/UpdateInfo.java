package player;

// An update of the playback state with the operations it acknowledges.
public class UpdateInfo {
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;
    public PeriodHolder periodInfo;
}
