package jp.garvira;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeData {

    /**
     * Static: one value shared by all notices, so each new read overwrites the last.
     */
    public static String content, negativeAction, neutralAction, latestVersion, positiveAction, savedVersion;

    /**
     * Flags and colours are kept as text and must be parsed before use.
     */
    public String cancelable, dimBehind, dialogShowing, dismissMode, message, messageColor, negativeColor, negativeEnabled, negativeText, neutralColor, neutralEnabled, neutralText, noticeType, positiveColor, positiveEnabled, positiveText, style, title, titleColor;
}
