package com.app.zhust36ad1zy.utils;

/**
 * Only static forwarders; the private constructor blocks any instance.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Gives exactly what AppUtils.substringBetween gives, for every input.
     */
    public static String substringBetween(String text, String start, String end) {
        return AppUtils.substringBetween(text, start, end);
    }
}
