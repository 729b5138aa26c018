package player;

import util.Invoker;

// A player event picked by kind; 1 tells a listener the first frame was rendered.
public final class Event implements Invoker {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }

    /**
     * Casts every listener to FrameListener whatever kind holds, so any other listener throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((FrameListener) listener).onRenderedFirstFrame();
    }
}
