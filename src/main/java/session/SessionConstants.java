package session;

public class SessionConstants {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int value;
}
