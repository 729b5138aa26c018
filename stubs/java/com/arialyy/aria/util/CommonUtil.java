// Stand-in for Aria's helper (com.arialyy.aria.util.CommonUtil, me.laoyuyu.aria:core, not served):
// only the size formatting the download list uses.
package com.arialyy.aria.util;

import java.util.Locale;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** 512 gives "512b", 1536 gives "1.50kb", then mb, gb and tb; a negative size gives "0kb". */
    public static String formatFileSize(double size) {
        if (size < 0) {
            return "0kb";
        }
        if (size < 1024) {
            return (long) size + "b";
        }
        String[] units = {"kb", "mb", "gb", "tb"};
        int i = -1;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f", size) + units[i];
    }
}
