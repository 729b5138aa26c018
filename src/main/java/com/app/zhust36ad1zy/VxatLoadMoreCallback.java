/*
 * Routes clicks on a dialog's buttons back to MainActivity, passing the activity, the stored
 * string, the dialog and the clicked view to the handler chosen by kind.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class VxatLoadMoreCallback implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final String value;
    public final AlertDialog dialog;

    public VxatLoadMoreCallback(MainActivity mainActivity, String value, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.value = value;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 has an empty case that leaves the switch and reaches onDialogConfirm below, kind
        // 1 goes to onDialogCancel, and any other kind goes to onDialogNeutral, even though
        // default is listed first.
        switch (this.kind) {
            default: {
                MainActivity.onDialogNeutral(this.activity, this.value, this.dialog, view);
                return;
            }
            case 1: {
                MainActivity.onDialogCancel(this.activity, this.value, this.dialog, view);
                return;
            }
            case 0: 
        }
        MainActivity.onDialogConfirm(this.activity, this.value, this.dialog, view);
    }
}
