package com.app.music2.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Music screen. Only what the bottom-sheet and list listeners call is here; its views are not in
 * the tree, so the list a sheet was shown with is kept on the screen.
 */
public class Music2Activity extends AppCompatActivity {
    public ArrayList sheetList;
    public boolean sheetFlag;

    public static void onSheetPrimaryClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSheetSecondaryClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleSheetResult(Music2Activity activity, BottomSheetDialog dialog, ArrayList list, boolean flag) {
        activity.sheetList = list;
        activity.sheetFlag = flag;
    }
}
