package decoder;

/**
 * Turns a search page's payload (already unwrapped or decrypted by the screen) into its JSON text.
 */
public final class PageDecoder {
    private PageDecoder() {
    }

    /** The payload is the page JSON itself; surrounding whitespace and a byte-order mark are dropped. */
    public static String decode(String payload) {
        String text = payload.trim();
        return text.startsWith("\uFEFF") ? text.substring(1).trim() : text;
    }
}
