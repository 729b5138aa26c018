package com.lxj.xpopup.core;

import android.view.View;

// Runnable picked by tag; 1 moves the popup's content back down once the keyboard closed.
public final class MergedPopupRunnables implements Runnable {
    public final int tag;
    public final Object target;

    public MergedPopupRunnables(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        // Every tag, 1 included, takes the default branch, so target must be a
        // PopupSoftInputListener.
        switch (tag) {
            default: {
                View content = ((PopupSoftInputListener) target).popupView.getPopupContentView();
                if (content != null) {
                    // Slides the content back to translationY 0 over 100 ms; a null content view
                    // is skipped.
                    content.animate().translationY(0).setDuration(100).start();
                }
            }
        }
    }
}
