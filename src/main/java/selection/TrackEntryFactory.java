package selection;

import collect.FrozenList;
import source.StreamGroup;

// Builds one entry for each track of a group a renderer can play.
public interface TrackEntryFactory {
    FrozenList createItems(int rendererIndex, StreamGroup group, int[] supports);
}
