/*
 * Sends a click inside a bottom sheet to one of four MainActivity handlers chosen by a kind code.
 * It passes the activity and the sheet dialog along, so the handler can act on both.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MainBottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public MainBottomSheetClickListener(MainActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.onFirstSheetItemClick(activity, dialog, view);
                return;
            case 1:
                MainActivity.onSecondSheetItemClick(activity, dialog, view);
                return;
            case 2:
                MainActivity.onThirdSheetItemClick(activity, dialog, view);
                return;
            // Kind 3 and any other unlisted value reach the fourth handler.
            default:
                MainActivity.onFourthSheetItemClick(activity, dialog, view);
                return;
        }
    }
}
