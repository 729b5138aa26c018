package media;

import player.Bundleable;

// The ad groups of a stream, the position to resume an ad at, the content duration and how many groups were removed.
public final class Playlist implements Bundleable {
    public final MediaChunk[] chunks;
    public final long adResumePositionUs;
    public final long durationUs;
    public final int removedCount;

    public Playlist(MediaChunk[] chunks, long adResumePositionUs, long durationUs, int removedCount) {
        // chunks is kept by reference, so changing that array later changes this playlist.
        this.chunks = chunks;
        this.adResumePositionUs = adResumePositionUs;
        this.durationUs = durationUs;
        this.removedCount = removedCount;
    }
}
