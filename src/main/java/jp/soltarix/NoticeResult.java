package jp.soltarix;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeResult {

    /**
     * Static, so one value is shared by every instance; setting it for one notice changes it for
     * all.
     */
    public static String body, negativeAction, neutralAction, noticeId, positiveAction, savedVersion;

    public String condition, dimBackground, forceFlag, hasNegative, hasNeutral, hasPositive, message, messageColor, negativeColor, negativeText, neutralColor, neutralText, outsideCancelable, positiveColor, positiveText, style, title, titleColor, type;
}
