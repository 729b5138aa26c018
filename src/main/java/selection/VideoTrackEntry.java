package selection;

import source.StreamGroup;

// A video track that may be chosen; withinLimit when its size fits the viewport limit.
public final class VideoTrackEntry {
    public final int rendererIndex;
    public final StreamGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;
    public final int adaptationSupport;
    public final boolean withinLimit;

    /**
     * Values are kept as given; withinLimit comes from the caller and is not checked against
     * parameters here.
     */
    public VideoTrackEntry(int rendererIndex, StreamGroup group, int trackIndex, SelectionParameters parameters,
            int support, int adaptationSupport, boolean withinLimit) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.adaptationSupport = adaptationSupport;
        this.withinLimit = withinLimit;
    }
}
