package video;

// A video's size in pixels.
public class VideoDimensions {
    /**
     * Both fields start at 0, so read them only after they have been assigned.
     */
    public int width;
    public int height;
}
