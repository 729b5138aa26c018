/*
 * Dispatches button clicks to RandomBeautiesActivity's static handlers, choosing navigation,
 * refresh or download by the kind given at construction.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class RandomBeautiesClickListener implements View.OnClickListener {
    public final RandomBeautiesActivity activity;

    public RandomBeautiesClickListener(RandomBeautiesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is navigation and 1 is refresh; every other value, not just 2, goes to download.
        switch (kind) {
            case 0:
                RandomBeautiesActivity.onNavigationClick(activity, v);
                return;
            case 1:
                RandomBeautiesActivity.onRefreshClick(activity, v);
                return;
            default:
                RandomBeautiesActivity.onDownloadClick(activity, v);
                return;
        }
    }

    public final int kind;
}
