package app.visit;

import android.os.Handler;
import android.os.HandlerThread;

// Receives page events on its own thread until stopped.
public final class VisitorManager {
    /**
     * Created at class load, so its thread starts on first use of the class.
     */
    public static final VisitorManager instance = new VisitorManager();

    public final Handler eventHandler;
    public volatile boolean stopped;
    public int pageCount;

    public VisitorManager() {
        // This thread is never quit here; posted events run on it in order.
        HandlerThread thread = new HandlerThread("visitorManager");
        thread.start();
        eventHandler = new Handler(thread.getLooper());
    }

    public boolean isStopped() {
        return stopped;
    }
}
