package util;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    // Throws IllegalStateException when the expression is false.
    public static void checkState(boolean expression) {
        if (!expression) {
            // No message is attached, so only the stack trace shows which check failed.
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
