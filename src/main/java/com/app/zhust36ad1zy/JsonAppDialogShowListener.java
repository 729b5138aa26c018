/*
 * Waits until an AlertDialog is shown, then hands the activity, the stored view, dialog and
 * string, together with the shown DialogInterface, to JsonAppDetailsActivity.bindDialogButtons.
 */
package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class JsonAppDialogShowListener implements DialogInterface.OnShowListener {
    public final JsonAppDetailsActivity activity;
    public final View view;
    public final AlertDialog dialog;
    public final String value;

    /**
     * The parameter order differs from the field order: view comes first, then dialog, activity
     * and value.
     */
    public JsonAppDialogShowListener(View view, AlertDialog alertDialog, JsonAppDetailsActivity jsonAppDetailsActivity, String value) {
        this.activity = jsonAppDetailsActivity;
        this.view = view;
        this.dialog = alertDialog;
        this.value = value;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        JsonAppDetailsActivity.bindDialogButtons(this.activity, this.view, alertDialog, this.value, dialogInterface);
    }
}
