package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Static helpers the screens share.
 */
public final class OutlinedViewHelpers {
    private OutlinedViewHelpers() {
    }

    /** Sets the view's window insets listener. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // ViewCompat covers older API levels; a null listener clears the one set before.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
