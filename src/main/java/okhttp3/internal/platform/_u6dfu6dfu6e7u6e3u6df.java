package okhttp3.internal.platform;

public class _u6dfu6dfu6e7u6e3u6df {
    /**
     * Starts at 0, as Java zeroes static ints, until something assigns it.
     */
    public static int _۟ۥۤۨۤ;
}
