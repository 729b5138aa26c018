package decoder;

/**
 * The stage a catalogue page passes through before it is read as JSON. Nothing here gives its
 * scheme, so the text is handed on unchanged.
 */
public final class ResponseDecoder {
    private ResponseDecoder() {
    }

    public static String decodeResponse(String text) {
        return text;
    }
}
