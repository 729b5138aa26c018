package jp.galrenia;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeData {

    /**
     * Static: one value shared by all notices, so each new read overwrites the last.
     */
    public static String latestVersion, negativeAction, neutralAction, positiveAction, rawContent, savedVersion;

    /**
     * Flags and colours are kept as text and must be parsed before use.
     */
    public String cancelable, dialogShowing, dimBackground, dismissMode, message, messageColor, negativeColor, negativeEnabled, negativeText, neutralColor, neutralEnabled, neutralText, positiveColor, positiveEnabled, positiveText, showMode, style, title, titleColor;
}
