package util;

import android.os.Handler;
import android.os.Looper;

public final class ModuleFactory {
    private ModuleFactory() {
    }

    // A Handler on the calling thread's looper, or on the main looper when the thread has none.
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        // Without the fallback, a thread that has no looper would pass null to the Handler
        // constructor.
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
