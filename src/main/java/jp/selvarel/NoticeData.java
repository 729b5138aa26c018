package jp.selvarel;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeData {

    public static String negativeUrl, neutralUrl, positiveUrl, prefValue, rawData, savedVersion;

    public String display, lockDialog, message, messageColor, negativeAction, negativeColor, negativeText, neutralAction, neutralColor, neutralText, noDim, notCancelable, positiveAction, positiveColor, positiveText, theme, title, titleColor, versionCheck;
}
