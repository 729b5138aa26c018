package jp.pribezo;

/**
 * One notice read from the fetched page; the fields UpdateChecker reads through the class are shared.
 */
public class UpdateInfo {

    /**
     * Static, so one value is shared by every instance; setting it for one notice changes it for
     * all.
     */
    public static String content, savedVersion, latestVersion, positiveAction, negativeAction, neutralAction;

    public String cancelable, dimBackground, message, messageColor, dismissMode, mode, negativeColor, negativeText, neutralColor, neutralText, positiveColor, positiveText, showNegative, showNeutral, showPositive, style, dialogShowing, title, titleColor;
}
