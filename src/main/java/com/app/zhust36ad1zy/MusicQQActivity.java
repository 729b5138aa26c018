package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.utils.LineChooser;

import java.util.HashMap;

/**
 * QQ music search. Only what the listeners and the adapter call is here; its list and player
 * views are not in the tree.
 */
public class MusicQQActivity extends BaseActivity {
    public int position;
    public HashMap moreItem;
    public int morePosition;

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }

    /** The first view is the toolbar's navigation. */
    public static void onFirstViewClick(MusicQQActivity activity, View view) {
        activity.finish();
    }

    public static void onSecondViewClick(MusicQQActivity activity, View view) {
    }

    public static void onThirdViewClick(MusicQQActivity activity, View view) {
    }

    public static void onFourthViewClick(MusicQQActivity activity, View view) {
    }

    /** The row whose "more" button was tapped. */
    public static void showMoreMenu(MusicQQActivity activity, View view, HashMap map, int position) {
        activity.moreItem = map;
        activity.morePosition = position;
    }

    public static void onDialogDismiss(MusicQQActivity activity, DialogInterface dialogInterface) {
        activity.moreItem = null;
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked row is the new choice; nothing checked keeps the old one. */
    public static void onDialogItemClick(MusicQQActivity activity, DialogInterface dialog, int which) {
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
