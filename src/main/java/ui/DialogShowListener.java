package ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Runs callbacks on the main thread.
public final class DialogShowListener {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Executor executor() {
        // Every execute posts to the main looper, so the task runs later and never inline on the
        // caller.
        return handler::post;
    }
}
