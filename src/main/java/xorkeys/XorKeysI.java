package xorkeys;

public class XorKeysI {
    /**
     * A mutable static shared across the process; it reads 0 until something assigns it.
     */
    public static int key;
}
