package app.download;

// One segment of a stream, numbered by index on a ring of 65535.
public class Segment {
    public final int index;

    public Segment(int index) {
        this.index = index;
    }

    // The index after n; 65534 is followed by 0.
    public static int nextIndex(int n) {
        // floorMod keeps the result in 0..65534 even for negative n; -1 gives 0.
        return Math.floorMod(n + 1, 65535);
    }
}
