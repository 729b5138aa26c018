package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.zhust36ad1zy.utils.LineChooser;

/**
 * The members the dispatchers call (ActivityDialogClickListener kind 10, DialogShowListener kind 8,
 * DialogClickListener kind 9, DrawerClickListener, VideoParsePopupClickListener); the first commit
 * holds nothing else of this screen.
 */
public class VideoParseActivity extends AppCompatActivity {
    /** The line chosen in the single-choice dialog. */
    int position;

    /** OK on the single-choice dialog: the checked row becomes the chosen line. */
    static void onDialogItemClick(VideoParseActivity activity, DialogInterface dialogInterface, int which) {
        int checked = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.position = checked;
        }
    }

    static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    static void onDialogClick(DialogInterface dialogInterface, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialogInterface);
    }

    /** Marks option index of the five as the chosen one. */
    static int choose(int index, TextView... options) {
        for (int i = 0; i < options.length; i++) {
            options[i].setSelected(i == index);
        }
        return index;
    }

    /** A drawer of five options; a tap chooses one. */
    public static class CustomDrawerPopupView {
        public int selected;

        static void onFirstOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(0, first, second, third, fourth, fifth);
        }

        static void onSecondOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(1, first, second, third, fourth, fifth);
        }

        static void onThirdOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(2, first, second, third, fourth, fifth);
        }

        static void onFourthOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(3, first, second, third, fourth, fifth);
        }

        static void onFifthOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(4, first, second, third, fourth, fifth);
        }
    }

    /** The second drawer of five options; a tap chooses one. */
    public static class CustomDrawerPopupView1 {
        public int selected;

        static void onFirstOptionClick(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(0, first, second, third, fourth, fifth);
        }

        static void onSecondOptionClick(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(1, first, second, third, fourth, fifth);
        }

        static void onThirdOptionClick(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(2, first, second, third, fourth, fifth);
        }

        static void onFourthOptionClick(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(3, first, second, third, fourth, fifth);
        }

        static void onFifthOptionClick(CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.selected = choose(4, first, second, third, fourth, fifth);
        }
    }
}
