/*
 * Pads a GameSearchActivity view with fixed dp margins, adds the system bar inset to the bottom
 * padding, and then consumes the insets.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.zhust36ad1zy.utils.AppUtils;

public final class GameSearchInsetsListener implements OnApplyWindowInsetsListener {
    public final GameSearchActivity activity;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        
        // The sides and bottom start at 15 dp and the top is 41 dp, and only the bottom adds the
        // bar height. At density 3 with a 48 px navigation bar, the bottom is 45 + 48 = 93 px.
        view.setPadding(
            AppUtils.dpToPx(activity.context, 15.0f),
            AppUtils.dpToPx(activity.context, 41.0f),
            AppUtils.dpToPx(activity.context, 15.0f),
            AppUtils.dpToPx(activity.context, 15.0f) + systemBars.bottom);

        // Returning CONSUMED keeps child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED;
    }

    public GameSearchInsetsListener(GameSearchActivity gameSearchActivity) {
        this.activity = gameSearchActivity;
    }
}
