package app.player;

// A codec a FrameRenderListener is attached to.
public interface RenderTarget {
}
