package jp.pribezo;

/**
 * One notice read from the fetched page; the fields UpdateChecker reads through the class are shared.
 */
public class UpdateInfo {

    public static String content, currentVersion, latestVersion, primaryLink, secondaryLink, tertiaryLink;

    public String cancelable, dimBackground, message, messageColor, minVersion, mode, negativeColor, negativeText, neutralColor, neutralText, positiveColor, positiveText, showNegative, showNeutral, showPositive, style, suppressShow, title, titleColor;
}
