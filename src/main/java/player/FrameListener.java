package player;

// Told when the first video frame was rendered.
public interface FrameListener {
    void onRenderedFirstFrame();
}
