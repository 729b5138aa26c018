package media;

import player.Bundleable;

// The ad groups of a stream with their offset, the content duration and how many groups were removed.
public final class Playlist implements Bundleable {
    public final MediaChunk[] chunks;
    public final long offset;
    public final long durationUs;
    public final int removedCount;

    public Playlist(MediaChunk[] chunks, long offset, long durationUs, int removedCount) {
        this.chunks = chunks;
        this.offset = offset;
        this.durationUs = durationUs;
        this.removedCount = removedCount;
    }
}
