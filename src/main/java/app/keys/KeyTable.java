package app.keys;

public class KeyTable {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int seed;
}
