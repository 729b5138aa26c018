/*
 * Sends a dialog button or list-item click to one of several static handlers, chosen by a kind
 * code fixed at construction, so one listener class serves many screens. Codes 0 to 14 pass the
 * dialog and the clicked index to activity or fragment handlers. Code 15 posts a dismissal
 * runnable to the dialog's list view, and 16 dismisses at once. Code 17 and every other code
 * attach a scroll listener through LineChooser. The numbering must match the codes callers pass.
 */
package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;
import com.app.zhust36ad1zy.utils.DialogDismissRunnable;
import com.app.zhust36ad1zy.utils.LineChooser;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * An unknown value does not fail; it falls through to the default branch.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BuyerWelfareActivity.onCancelChoice(dialogInterface, which);
                return;
            case 1:
                JsonAppDetailsActivity.onLineDialogClick(dialogInterface, which);
                return;
            case 2:
                MusicNetEaseActivity.onDialogClick(dialogInterface, which);
                return;
            case 3:
                MusicQQActivity.onDialogClick(dialogInterface, which);
                return;
            case 4:
                QqBindActivity.onDialogClick(dialogInterface, which);
                return;
            case 5:
                RandomBeautiesActivity.onDialogCancel(dialogInterface, which);
                return;
            case 6:
                SearchSoftwarePackageActivity.onDialogClick(dialogInterface, which);
                return;
            case 7:
                SearchSoftwarePackageActivity.onDialogCancel(dialogInterface, which);
                return;
            case 8:
                ShortVideoActivity.onCancelDialogClick(dialogInterface, which);
                return;
            case 9:
                VideoParseActivity.onDialogClick(dialogInterface, which);
                return;
            case 10:
                VideoParseBrowserActivity.onDialogClick(dialogInterface, which);
                return;
            case 11:
                AppListFragment.onRouteItemClick(dialogInterface, which);
                return;
            case 12:
                AppListFragment.onDialogCancel(dialogInterface, which);
                return;
            case 13:
                JsonAppListFragment.onRouteItemChecked(dialogInterface, which);
                return;
            case 14:
                JsonAppListFragment.onRouteDialogCancel(dialogInterface, which);
                return;
            case 15:
                // The cast requires an androidx AlertDialog; any other DialogInterface throws
                // ClassCastException here.
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                // Posting to the list view runs the runnable after the current click has been
                // dispatched, not during it.
                alertDialog.getListView().post(new DialogDismissRunnable(alertDialog, 1));
                return;
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                // The default branch does the same, so every code above 16 ends in this call.
                LineChooser.attachScrollListener((AlertDialog)dialogInterface);
                return;
            default:
                LineChooser.attachScrollListener((AlertDialog)dialogInterface);
                return;
        }
    }

    public DialogClickListener(int kind) {
        this.kind = kind;
    }
}
