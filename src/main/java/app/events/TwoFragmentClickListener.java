package app.events;

import player.Bundleable;

// The track groups of a source; empty when built without any.
public final class TwoFragmentClickListener implements Bundleable {
    public final EventItem[] groups;

    public TwoFragmentClickListener() {
        // An empty array, so groups is never null from this constructor.
        this(new EventItem[0]);
    }

    public TwoFragmentClickListener(EventItem[] groups) {
        this.groups = groups;
    }
}
