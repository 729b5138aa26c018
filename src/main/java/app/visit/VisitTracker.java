/*
 * Follows which activity is in front and starts or stops a PageTimer for it as activities resume
 * and pause. One shared INSTANCE holds a weak reference to the last activity seen, its state
 * (RESUMED or PAUSED) and the running timer. Each timer gets the main-thread handler, a worker
 * handler on its own thread, the shared eventBuffer and any extras. When tracking config is off
 * and the call is not forced, each callback also posts a timestamped page event to VisitorManager.
 */
package app.visit;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.app.zhust36ad1zy.utils.ActivityRefWatcher;

public final class VisitTracker {

    private static final int RESUMED = 1;
    private static final int PAUSED = 2;

    public static final VisitTracker INSTANCE = new VisitTracker();

    /**
     * Field initializers such as mainHandler and eventBuffer run before this body. workHandler is
     * bound to the visitorThread looper started here and is passed to every PageTimer.
     */
    public VisitTracker() {
        HandlerThread workThread = new HandlerThread("visitorThread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler workHandler;
    public final EventBuffer eventBuffer = new EventBuffer(11);
    public WeakReference activityRef;
    public int state;

    public static volatile int version;
    public PageTimer currentTimer;

    public boolean trackingEnabled;
    public JSONObject extras;

    public final void onResumed(Activity activity, boolean force, JSONObject extras) {
        // A resume event of type 2 is posted only when the call is not forced, tracking config is
        // off, the manager is not stopped and activity is non-null.
        if (!force && !AppConfig.tracking.enabled) {
            VisitorManager manager = VisitorManager.instance;
            if (!manager.isStopped() && activity != null) {
                WeakReference pageRef = new WeakReference<>(activity);
                long timestamp = System.currentTimeMillis();
                manager.eventHandler.post(new PageEventTask(manager, pageRef, timestamp, 2));
            }
        }

        // A forced call turns trackingEnabled on for good and replaces extras, which every later
        // PageTimer receives.
        if (force) {
            trackingEnabled = true;
            this.extras = extras;
        }

        // A repeated resume of the same live activity returns here, so its running timer is kept.
        if (activityRef != null && activityRef.get() == activity && state == RESUMED) {
            return;
        }

        // stop the timer of the previous page, if still running
        if (activityRef != null && currentTimer != null && !currentTimer.cancelled) {
            // The flag is set before the post, so it is already visible when the timer runs on its
            // handler.
            currentTimer.cancelled = true;
            currentTimer.handler.post(currentTimer);
        }

        activityRef = new WeakReference(activity);
        state = RESUMED;
        ActivityRefWatcher watcher = new ActivityRefWatcher(activityRef, eventBuffer);
        View view = ViewFinder.find(activity);
        currentTimer = new PageTimer(activity, view, watcher, mainHandler, workHandler, this.extras, trackingEnabled);
    }

    public final void onPaused(Activity activity, boolean force) {
        if (!force && !AppConfig.tracking.enabled) {
            VisitorManager manager = VisitorManager.instance;
            if (!manager.isStopped() && activity != null) {
                WeakReference pageRef = new WeakReference<>(activity);
                long timestamp = System.currentTimeMillis();
                manager.eventHandler.post(new PageEventTask(manager, pageRef, timestamp, 3));
            }
        }

        // A second pause of the same activity stops here, after the event post above has already
        // been made.
        if (activityRef != null && activityRef.get() == activity && state == PAUSED) {
            return;
        }

        activityRef = new WeakReference(activity);
        state = PAUSED;
        if (currentTimer != null && !currentTimer.cancelled) {
            currentTimer.cancelled = true;
            currentTimer.handler.post(currentTimer);
        }
    }
}
