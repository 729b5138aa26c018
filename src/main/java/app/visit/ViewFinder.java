package app.visit;

import android.app.Activity;
import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    // The root view of the activity's window, or null when there is none.
    public static View find(Activity activity) {
        // getWindow() may be null; checked before the decor view is read.
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
