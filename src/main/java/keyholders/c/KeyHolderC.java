package keyholders.c;

public class KeyHolderC {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int key;
}
