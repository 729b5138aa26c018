package com.app.zhust36ad1zy.utils;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * The 确定 button of a single-choice dialog: hands the entry of the checked row to the callback.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final ArrayList<String> list;
    public final ItemChosenCallback callback;

    public SingleChoiceListener(ArrayList<String> list, ItemChosenCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the button's id, so the checked row is read from the list view.
        int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // With no row checked the position is -1, ListView.INVALID_POSITION, and nothing is sent.
        // A list shorter than the rows is guarded too.
        if (position >= 0 && position < list.size()) {
            callback.onChosen(list.get(position));
        }
    }
}
