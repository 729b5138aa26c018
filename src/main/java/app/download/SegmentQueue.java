package app.download;

import java.util.TreeSet;

/**
 * Keeps segments sorted by index and hands them out in order. All state changes go through
 * synchronized methods on this instance.
 */
public final class SegmentQueue {

    public final TreeSet entries;
    public boolean started;
    public int lastIndex;
    public int lastAddedIndex;

    public SegmentQueue() {
        entries = new TreeSet(new com.app.zhust36ad1zy.fragment.MultiComparator(15));
        reset();
    }

    public final synchronized void add(final Segment segment, final long nowUs) {
        // Hard cap of 5000 entries. A further add throws IllegalStateException and nothing is
        // dropped.
        if (entries.size() >= 5000) {
            throw new IllegalStateException("Queue size limit of " + 5000 + " reached.");
        }
        final int index = segment.index;
        if (started) {
            // A jump of 1000 or more from the index that follows the last added one discards
            // everything queued.
            if (Math.abs(indexDiff(index, Segment.nextIndex(lastAddedIndex))) >= 1000) {
                // Too far from the last added segment: start over from this one.
                lastIndex = numeric.IndexMath.wrap(index - 1);
                entries.clear();
                insert(new QueueEntry(segment, nowUs));
                return;
            }
            // Only indexes ahead of the last polled one are queued. Equal or older ones are
            // ignored.
            if (indexDiff(index, lastIndex) > 0) {
                insert(new QueueEntry(segment, nowUs));
            }
        } else {
            reset();
            // The first segment is treated as following lastIndex, so it is placed just before
            // that segment's index.
            lastIndex = numeric.IndexMath.wrap(index - 1);
            started = true;
            insert(new QueueEntry(segment, nowUs));
        }
    }

    public final synchronized void reset() {
        entries.clear();
        started = false;
        lastIndex = -1;
        lastAddedIndex = -1;
    }

    public final synchronized Segment poll(final long nowUs) {
        if (entries.isEmpty()) {
            return null;
        }
        final QueueEntry entry = (QueueEntry) entries.first();
        // Release the first entry if it directly follows the last one returned,
        // or once the given time has reached the entry's time.
        final int index = entry.segment.index;
        if (index == Segment.nextIndex(lastIndex) || nowUs >= entry.timeUs) {
            entries.pollFirst();
            lastIndex = index;
            return entry.segment;
        }
        return null;
    }

    public final synchronized void insert(final QueueEntry entry) {
        lastAddedIndex = entry.segment.index;
        entries.add(entry);
    }

    /**
     * Gives the signed distance on a ring of 65535 indexes when the direct gap exceeds 1000. For
     * indexDiff(5, 65530), the direct gap is -65525 and the wrapped gap is 10, so the result is 10.
     */
    public static int indexDiff(final int indexA, final int indexB) {
        final int directDiff = indexA - indexB;
        if (Math.abs(directDiff) > 1000) {
            final int wrappedDiff = Math.min(indexA, indexB) - Math.max(indexA, indexB) + 65535;
            return wrappedDiff < 1000 ? (indexA >= indexB ? -wrappedDiff : wrappedDiff) : directDiff;
        }
        return directDiff;
    }

}
