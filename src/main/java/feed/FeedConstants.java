package feed;

public class FeedConstants {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int feedFlag;
}
