package keystore;

public class XorKeysK {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int mask;
}
