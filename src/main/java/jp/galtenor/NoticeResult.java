package jp.galtenor;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeResult {

    /**
     * Static: one value shared by all notices, so each new read overwrites the last.
     */
    public static String content, savedVersion, negativeAction, neutralAction, positiveAction, version;

    /**
     * Flags and colours are kept as text and must be parsed before use.
     */
    public String cancelOnOutside, dimBackground, dialogShowing, kind, message, messageColor, dismissMode, negativeColor, negativeText, neutralColor, neutralText, positiveColor, positiveText, showNegative, showNeutral, showPositive, style, title, titleColor;
}
