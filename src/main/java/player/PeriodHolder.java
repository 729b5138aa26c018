package player;

import source.PeriodId;

// The playback state: the timeline, the playing period and its start and current position.
public class PeriodHolder {
    public MediaPeriodState state;
    public PeriodId id;
    public long startPositionUs;
    public long positionUs;
}
