package com.lxj.xpopup.core;

import android.view.View;

// Runnable picked by tag; 1 moves the popup's content back down once the keyboard closed.
public final class ufeddu628u640u642_2 implements Runnable {
    public final int tag;
    public final Object target;

    public ufeddu628u640u642_2(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        switch (tag) {
            default: {
                View content = ((u641u645u636ufe9d_2) target).ﺯﺵتﻝ.getPopupContentView();
                if (content != null) {
                    content.animate().translationY(0).setDuration(100).start();
                }
            }
        }
    }
}
