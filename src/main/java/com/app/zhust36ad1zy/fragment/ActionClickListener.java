package com.app.zhust36ad1zy.fragment;

import android.view.View;

/**
 * Snackbar actions. Kind 0 is "确定": the bar closes itself on an action tap, so nothing more is done.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * A Snackbar shows its action button only with a non-null listener, so this empty one keeps it
     * visible.
     */
    @Override
    public final void onClick(View v) {
    }
}
