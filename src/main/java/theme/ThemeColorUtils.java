package theme;

import android.content.Context;

/** The name RandomBeautiesActivity reads a theme colour under; see colorutils.ThemeColorUtils. */
public final class ThemeColorUtils {
    private ThemeColorUtils() {
    }

    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        // Only delegates, so any change to how the colour is looked up belongs in
        // colorutils.ThemeColorUtils.
        return colorutils.ThemeColorUtils.getThemeColor(context, attr, fallbackColorRes);
    }
}
