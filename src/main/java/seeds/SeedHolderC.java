package seeds;

public class SeedHolderC {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int seed;
}
