package selection;

// Limits for choosing tracks: the viewport, Integer.MAX_VALUE when not limited.
public class SelectionParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
