package common;

public class CommonConstants {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int commonFlag;
}
