/*
 * Picks one URL from a primary link and optional backups and hands it to a callback. Candidates
 * are gathered in order. A single survivor goes straight to the callback, and several are shown in
 * a non-cancelable single-choice dialog whose confirm button passes the list and callback to
 * SingleChoiceListener. The colour helpers make a checked row's text blue and other rows' text
 * black, and ScrollRefreshListener runs them again on scroll.
 */
package com.app.zhust36ad1zy.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;

import com.app.zhust36ad1zy.DialogClickListener;
import com.app.zhust36ad1zy.DialogShowListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public abstract class LineChooser {
    public static void showDownloadChooser
            (Context context, String caption, String flag, Object link, Object backupLinks) {
        // The caption and flag go to LinkOpener, which opens the chosen URL in BrowserActivity
        // when the flag is "内置" and through ACTION_VIEW otherwise.
        showLineChooser(context, link, backupLinks, new LinkOpener(context, caption, flag));
    }

    /**
     * link is a single candidate, and backupLinks may be either one candidate or an Iterable of them.
     * Entries are trimmed and de-duplicated, and insertion order is kept.
     */
    public static void showLineChooser(Context context, Object link,
                                        Object backupLinks, ItemChosenCallback callback) {
        ArrayList<String> list = new ArrayList<>();
        // The primary link is added first, so it is labelled 线路1 and is the row checked by
        // default.
        addValidItem(list, link);
        if (backupLinks instanceof Iterable) {
            // A String is not Iterable, so a single backup string takes the else branch as one
            // candidate.
            for (Object o : (Iterable) backupLinks) {
                addValidItem(list, o);
            }
        } else {
            addValidItem(list, backupLinks);
        }
        // A single line is used directly; several are offered in a dialog.
        if (!list.isEmpty()) {
            // If every candidate was rejected the list is empty, and neither the callback nor a
            // dialog runs.
            if (list.size() == 1) {
                callback.onChosen(list.get(0));
            } else {
                String[] strings = new String[list.size()];
                int index = 0;
                while (index < strings.length) {
                    int position = index + 1;
                    // Labels are 1-based positions: three candidates give 线路1, 线路2 and 线路3.
                    strings[index] = "线路" + position;
                    index = position;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                AlertDialog alertDialog = builder.setTitle("请选择加载线路").setSingleChoiceItems(strings, 0,
                        new DialogClickListener(15)).setPositiveButton("确定", new SingleChoiceListener(list,
                        callback)).setNegativeButton("取消", new DialogClickListener(16)).setCancelable(false).create();
                alertDialog.setOnShowListener(new DialogShowListener(alertDialog, 12));
                alertDialog.show();
            }
        }
    }

    public static void addValidItem(ArrayList<String> list, Object object) {
        if (object != null) {
            // Non-string objects use their toString(). Blank text, the text "null" in any letter
            // case, and repeats after trimming are all dropped, so " a " and "a" give one entry.
            String string = String.valueOf(object).trim();
            if (!string.isEmpty() && !"null".equalsIgnoreCase(string) && !list.contains(string)) {
                list.add(string);
            }
        }
    }

    public static void refreshCheckedColors(AlertDialog alertDialog) {
        ListView listView = alertDialog.getListView();
        int checkedPosition = listView.getCheckedItemPosition();
        int selectedColor = Color.parseColor("#2196F3");
        int normalColor = Color.parseColor("#777777");
        ColorStateList tintList = new ColorStateList(new int[][]{{android.R.attr.state_checked},
                {-android.R.attr.state_checked}}, new int[]{selectedColor, normalColor});
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            TextView textView = view.findViewById(android.R.id.text1);
            if (textView != null) {
                // Children are only the visible rows, so the child index is offset by the first
                // visible position; with row 3 on top, child 1 is position 4.
                int position = listView.getFirstVisiblePosition() + i;
                if (position == checkedPosition) {
                    textView.setTextColor(selectedColor);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
            }
            // The tint list follows each row's checked state, so the row's drawable turns blue or
            // grey separately from the text colour set above.
            if (textView != null) {
                TextViewCompat.setCompoundDrawableTintList(textView, tintList);
            }
        }
    }

    // The names AppListFragment calls.
    public static void refreshDialog(AlertDialog alertDialog) {
        refreshCheckedColors(alertDialog);
    }

    public static void chooseUrl(Context context, Object link, Object backupLinks, ItemChosenCallback callback) {
        showLineChooser(context, link, backupLinks, callback);
    }

    public static void attachScrollListener(AlertDialog alertDialog) {
        alertDialog.getListView().post(new DialogDismissRunnable(alertDialog, 0));
        alertDialog.getListView().setOnScrollListener(new ScrollRefreshListener(alertDialog));
    }

}
