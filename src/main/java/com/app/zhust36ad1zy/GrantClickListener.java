package com.app.zhust36ad1zy;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The "授权" button of a permission dialog; kind 9 is ShortVideoActivity's.
 */
public final class GrantClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final AlertDialog dialog;

    public GrantClickListener(int kind, Activity activity, AlertDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind goes here, so activity must be a ShortVideoActivity or the cast throws
        // ClassCastException.
        ShortVideoActivity.dispatchGrantPermissionClick((ShortVideoActivity) activity, dialog, view);
    }
}
