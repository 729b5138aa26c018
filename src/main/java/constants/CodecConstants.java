package constants;

public class CodecConstants {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int seed;
}
