package holders;

public class NumberHolder {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int value;
}
