package selection;

import source.StreamGroup;

// A text track that may be chosen, with the language it was asked for.
public final class TextTrackEntry {
    public final int rendererIndex;
    public final StreamGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;
    public final String language;

    /**
     * Values are kept as given; group and parameters are shared with the caller, not copied.
     */
    public TextTrackEntry(int rendererIndex, StreamGroup group, int trackIndex, SelectionParameters parameters,
            int support, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
    }
}
