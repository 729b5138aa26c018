package jp.galtenor;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeResult {

    public static String content, currentVersion, negativeAction, neutralAction, positiveAction, version;

    public String cancelOnOutside, dimBackground, hideOnShow, kind, message, messageColor, minVersion, negativeColor, negativeText, neutralColor, neutralText, positiveColor, positiveText, showNegative, showNeutral, showPositive, style, title, titleColor;
}
