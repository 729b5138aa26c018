/*
 * Sets a dialog up at the moment it becomes visible. A kind code picks one of several per-screen
 * static handlers, each given both the stored AlertDialog and the dialog reported by the show
 * event. Codes 0 to 11 forward to activity and fragment handlers. Code 12 turns the title black
 * and then attaches a scroll listener. Code 13 and any other code only attach the scroll listener.
 * The last three cases use the stored dialog, not the callback argument.
 */
package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;
import com.app.zhust36ad1zy.utils.LineChooser;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * Kept because the show callback supplies only a DialogInterface, while the handlers and the
     * view lookup need the AlertDialog type.
     */
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                BuyerWelfareActivity.onChoiceDialogShow(this.dialog, dialogInterface);
                return;
            case 1:
                JsonAppDetailsActivity.onLineDialogShow(this.dialog, dialogInterface);
                return;
            case 2:
                MusicNetEaseActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 3:
                MusicQQActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 4:
                QqBindActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 5:
                RandomBeautiesActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 6:
                SearchSoftwarePackageActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 7:
                ShortVideoActivity.prepareDialogShow(this.dialog, dialogInterface);
                return;
            case 8:
                VideoParseActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 9:
                VideoParseBrowserActivity.onDialogShow(this.dialog, dialogInterface);
                return;
            case 10:
                AppListFragment.onDialogShown(this.dialog, dialogInterface);
                return;
            case 11:
                JsonAppListFragment.onRouteDialogShown(this.dialog, dialogInterface);
                return;
            case 12:
                AlertDialog alertDialog = dialog;
                // Runs in onShow because the dialog's views have been built by then. The lookup
                // can still return null, for example for a dialog with no title; then only the
                // scroll listener is attached.
                View title = alertDialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (title != null) {
                    ((TextView) title).setTextColor(Color.BLACK);
                }
                LineChooser.attachScrollListener(alertDialog);
                return;
            case 13:
                LineChooser.attachScrollListener(this.dialog);
                return;
            default:
                LineChooser.attachScrollListener(this.dialog);
                return;
            }
    }

    public DialogShowListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }
}
