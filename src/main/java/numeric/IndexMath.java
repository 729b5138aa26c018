package numeric;

public final class IndexMath {
    private IndexMath() {
    }

    // x on the ring of 65535 indexes: -1 becomes 65534.
    public static int wrap(int x) {
        // Unlike %, floorMod keeps the result in 0 to 65534 even for negative x.
        return Math.floorMod(x, 65535);
    }
}
