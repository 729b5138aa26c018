package decoder;

/**
 * The stage a catalogue page passes through before it is read as JSON: the same as the search
 * page's (PageDecoder).
 */
public final class ResponseDecoder {
    private ResponseDecoder() {
    }

    public static String decodeResponse(String text) {
        // Same output as PageDecoder.decode; a null text throws NullPointerException.
        return PageDecoder.decode(text);
    }
}
