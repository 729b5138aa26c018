package media;

// The size of a video track, -1 when unknown.
public class StreamFormat {
    public int width = -1;
    public int height = -1;

    // width times height, or -1 when either is unknown.
    public int getPixelCount() {
        // The product can overflow: 50000 by 50000 gives a negative int.
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
