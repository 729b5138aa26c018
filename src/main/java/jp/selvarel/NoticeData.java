package jp.selvarel;

/**
 * One notice read from the fetched page; the fields NoticeTask reads through the class are shared.
 */
public class NoticeData {

    /**
     * Static, so one value is shared by every instance; setting it for one notice changes it for
     * all.
     */
    public static String negativeAction, neutralAction, positiveAction, latestVersion, rawData, savedVersion;

    public String display, lockDialog, message, messageColor, negativeEnabled, negativeColor, negativeText, neutralEnabled, neutralColor, neutralText, noDim, notCancelable, positiveEnabled, positiveColor, positiveText, theme, title, titleColor, versionCheck;
}
