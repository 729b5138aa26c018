package util;

import android.os.Build;

// The device's API level.
public final class BuildInfo {
    /**
     * Read once at class load; a later change to Build.VERSION.SDK_INT in a test will not show
     * here.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
