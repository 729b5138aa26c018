package source;

// Identifies one period of the media being played.
public class PeriodId {
}
