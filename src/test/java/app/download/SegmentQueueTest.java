package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Segments come out in index order, a big jump starts over, and indexes wrap past 65534. */
public class SegmentQueueTest {

    @Test
    public void releasesInIndexOrderAndOnlyAheadOfTheLastOneOut() {
        SegmentQueue queue = new SegmentQueue();
        queue.add(new Segment(10), 100);
        queue.add(new Segment(12), 100);
        queue.add(new Segment(11), 100);

        // Although the adds came in as 10, 12, 11, they leave in index order, starting with 10.
        assertEquals(10, queue.poll(0).index);
        assertEquals(11, queue.poll(0).index);
        // 9 is behind 11, the last one polled, so it is never released; the next poll gives 12,
        // then nothing.
        queue.add(new Segment(9), 100);
        assertEquals(12, queue.poll(0).index);
        assertNull(queue.poll(0));
    }

    @Test
    public void holdsAGapUntilItsTimeThenAJumpOfAThousandClearsTheQueue() {
        SegmentQueue queue = new SegmentQueue();
        queue.add(new Segment(1), 100);
        assertEquals(1, queue.poll(0).index);
        // 3 leaves a gap after 1, so it is held until its time of 500 and not released a moment
        // earlier.
        queue.add(new Segment(3), 500);
        assertNull(queue.poll(499));
        assertEquals(3, queue.poll(500).index);

        queue.add(new Segment(5), 900);
        // 1006 is more than a thousand past the queued 5, so the queue starts over from it.
        queue.add(new Segment(1006), 900);
        assertEquals(1006, queue.poll(0).index);
        // 5 was dropped by the restart and never comes out, even long after its time.
        assertNull(queue.poll(10_000));
    }

    @Test
    public void wrapsPast65534() {
        SegmentQueue queue = new SegmentQueue();
        queue.add(new Segment(65533), 100);
        queue.add(new Segment(0), 100);
        // The index wraps after 65534, so 0 comes after 65534 rather than before 65533.
        queue.add(new Segment(65534), 100);

        assertEquals(65533, queue.poll(0).index);
        assertEquals(65534, queue.poll(0).index);
        assertEquals(0, queue.poll(0).index);
        // From 65530 to 65534 is 4 steps, one more wraps to 0, and five more reach 5, which makes
        // 10.
        assertEquals(10, SegmentQueue.indexDiff(5, 65530));
    }
}
