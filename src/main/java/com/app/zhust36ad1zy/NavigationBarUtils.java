package com.app.zhust36ad1zy;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    /**
     * Hides the navigation bar of the window view is shown in (a swipe brings it back for a
     * while). Called once the view is attached; a view without a window is left as it is.
     */
    public static void hideNavigationBar(View view, Context context) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            // Set before hiding, so the swipe behaviour already applies to the bar hidden on the
            // next line.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            // Only the navigation bar is hidden. The status bar is left as it was.
            controller.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }
}
