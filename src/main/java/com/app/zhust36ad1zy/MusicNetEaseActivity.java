package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.utils.LineChooser;

import java.util.HashMap;

/**
 * NetEase music search (binding ActivityMusicNetEaseBinding, found by name). Only what the
 * listeners, adapter and callbacks call is here; the song list, detail and player views are not in
 * the tree, so a result is kept on the screen for them.
 */
public class MusicNetEaseActivity extends BaseActivity {
    /** The search options of the dropdown, indexed by the row picked. */
    public static String[] options = new String[0];
    public String option;
    public int position;
    public String result;
    public HashMap params;
    public HashMap moreItem;
    public int morePosition;

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }

    public static String[] getOptions() {
        return options;
    }

    public static void onOptionSelected(MusicNetEaseActivity activity, String option) {
        activity.option = option;
    }

    public static void openDetail(MusicNetEaseActivity activity, String result, HashMap params) {
        activity.result = result;
        activity.params = params;
    }

    public static void openPlayer(MusicNetEaseActivity activity, String result, HashMap params) {
        activity.result = result;
        activity.params = params;
    }

    /** The row whose "more" button was tapped. */
    public static void showMoreMenu(MusicNetEaseActivity activity, View view, HashMap map, int position) {
        activity.moreItem = map;
        activity.morePosition = position;
    }

    public static void onDialogDismiss(MusicNetEaseActivity activity, DialogInterface dialogInterface) {
        activity.moreItem = null;
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked row is the new choice; nothing checked keeps the old one. */
    public static void onDialogItemClick(MusicNetEaseActivity activity, DialogInterface dialog, int which) {
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.position = checked;
        }
    }

    public static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }
}
