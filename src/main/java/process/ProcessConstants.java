package process;

public class ProcessConstants {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int mask;
    public static int value;
}
