package keyholders.b;

public class KeyHolderB {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int key;
}
