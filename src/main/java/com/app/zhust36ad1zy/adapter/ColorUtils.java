package com.app.zhust36ad1zy.adapter;

/** The name DownAdapter reads a theme colour under (ColorUtils.ThemeColorUtils.getThemeColor). */
public final class ColorUtils {
    /**
     * Never instantiated; the class only holds the nested name.
     */
    private ColorUtils() {
    }

    /**
     * Adds nothing to colorutils.ThemeColorUtils and only gives it this name.
     */
    public static final class ThemeColorUtils extends colorutils.ThemeColorUtils {
    }
}
