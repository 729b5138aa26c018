package events;

// The period being played, if any.
public class PeriodTracker {
    /**
     * null while nothing plays; EventDispatcher casts any other value to PeriodId.
     */
    public Object current;
}
