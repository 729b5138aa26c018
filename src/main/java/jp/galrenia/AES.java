package jp.galrenia;

/**
 * The stage the fetched page passes through before it is parsed. Nothing here gives its scheme,
 * so both steps hand the text on unchanged.
 */
public class AES {

    /**
     * Returns the same reference; null in gives null out.
     */
    public static String getContent(String text) {
        return text;
    }

    /**
     * Returns the same reference; null in gives null out.
     */
    public static String decryptData(String text) {
        return text;
    }
}
