package jp.weltator;

/**
 * One notice read from the fetched page; the fields UpdateChecker reads through the class are shared.
 */
public class UpdateInfo {

    /**
     * Static, so one value is shared by every instance; setting it for one notice changes it for
     * all.
     */
    public static String content, localVersion, negativeAction, neutralAction, positiveAction, remoteVersion;

    public String dimFlag, hasNegative, hasNeutral, hasPositive, message, messageColor, mode, negativeColor, negativeText, neutralColor, neutralText, noCancel, positiveColor, positiveText, dismissMode, showDialogFlag, style, title, titleColor;
}
