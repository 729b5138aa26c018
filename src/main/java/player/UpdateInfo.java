package player;

// An update of the playback state with the operations it acknowledges.
public class UpdateInfo {
    public int delta;
    public boolean setIndex;
    public int index;
    public boolean setOffset;
    public int offset;
    public PeriodHolder periodInfo;
}
