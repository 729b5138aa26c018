package app.visit;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.app.zhust36ad1zy.utils.ActivityRefWatcher;

import org.json.JSONObject;

/**
 * Times one page from its resume: started is when it was made; posting it to handler after
 * cancelled is set ends the visit and reports its length to the watcher.
 */
public final class PageTimer implements Runnable {
    public final Activity activity;
    public final View view;
    public final ActivityRefWatcher watcher;
    public final Handler handler;
    public final Handler workHandler;
    public final JSONObject extras;
    public final boolean tracking;
    /**
     * Set when the timer is made, so visit length counts from construction, not from the first
     * run.
     */
    public final long started = System.currentTimeMillis();
    /**
     * volatile: set on one thread, read in run on the handler's thread.
     */
    public volatile boolean cancelled;

    public PageTimer(Activity activity, View view, ActivityRefWatcher watcher, Handler handler,
            Handler workHandler, JSONObject extras, boolean tracking) {
        this.activity = activity;
        this.view = view;
        this.watcher = watcher;
        this.handler = handler;
        this.workHandler = workHandler;
        this.extras = extras;
        this.tracking = tracking;
    }

    @Override
    public void run() {
        // A run before cancelled is set reports nothing; each later run reports again from
        // started.
        if (cancelled) {
            watcher.onVisitEnded(System.currentTimeMillis() - started);
        }
    }
}
