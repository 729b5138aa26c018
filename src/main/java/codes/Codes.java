package codes;

import android.os.Build;

// The device's API level.
public final class Codes {
    /**
     * Read once at class load; not final, so it can be reassigned.
     */
    public static int sdkInt = Build.VERSION.SDK_INT;

    private Codes() {
    }
}
