package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.zhust36ad1zy.utils.LineChooser;

/** QQ binding screen: only its choice dialog's handlers are called from the tree. */
public class QqBindActivity extends AppCompatActivity {
    public int position;

    /** The checked row is the new choice; nothing checked keeps the old one. */
    public static void onDialogItemClick(QqBindActivity activity, DialogInterface dialog, int which) {
        // which is ignored, and the checked row of the list is read instead. The value -1 means
        // nothing is checked.
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.position = checked;
        }
    }

    /**
     * The scroll listener is attached once when the dialog shows, and again from its button
     * handler.
     */
    public static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }
}
