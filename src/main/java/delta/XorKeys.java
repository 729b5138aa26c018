package delta;

public class XorKeys {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int KEY;
}
