package com.app.zhust36ad1zy.utils;

import android.content.Context;

/**
 * Screen-unit conversion for code that sizes views by hand.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to whole pixels at the context's density, rounded to nearest. */
    public static int dpToPx(Context context, int dp) {
        // int dp is widened to float. For example, 10 dp at density 2.625 gives 26 px.
        return AppUtils.dpToPx(context, dp);
    }
}
