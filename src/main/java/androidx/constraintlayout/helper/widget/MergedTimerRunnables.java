package androidx.constraintlayout.helper.widget;

import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.StartupTimerTask;

/**
 * Runnables merged into one class; kind picks the body and target is what it works on.
 */
public final class MergedTimerRunnables implements Runnable {
    public final int kind;
    public final Object target;

    public MergedTimerRunnables(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 1 does anything, and it needs target to be a StartupTimerTask; any other kind
        // is a no-op.
        switch (kind) {
            case 1:
                // One tick of the launcher's countdown, on the UI thread.
                FirstActivity.onTimerTick(((StartupTimerTask) target).activity);
                return;
            default:
        }
    }
}
