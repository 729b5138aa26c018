package listeners;

// Counts of a decoder's work; renderedCount is the number of frames rendered.
public class ActivityClickListener {
    /**
     * Starts at 0 for each new instance.
     */
    public int renderedCount;
}
