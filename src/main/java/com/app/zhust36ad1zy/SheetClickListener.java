/*
 * One click listener shared by bottom sheet dialogs across several activities and fragments. The
 * kind chosen at construction maps each click to one static handler, which receives the dialog
 * together with the clicked view. Some kinds call no handler and only close the sheet.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.music2.activity.Music2Activity;
import com.app.zhust36ad1zy.fragment.FourFragment;
import com.app.zhust36ad1zy.fragment.SniffAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetClickListener implements View.OnClickListener {
    /**
     * Kept so that each handler receives the dialog the clicked item belongs to.
     */
    public final BottomSheetDialog dialog;
    public final int kind;

    public SheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LanzouFolderActivity.onSheetItemClick(dialog, v);
                return;
            case 1:
                FourFragment.onSheetItemClick(dialog, v);
                return;
            // Kinds 2 and 3 need no screen handler; they only dismiss the sheet.
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                SniffAudioFragment.onSheetItemClick(dialog, v);
                return;
            case 5:
                MovieActivity.onSheetItemClick(dialog, v);
                return;
            // Music2Activity takes kinds 6 and 7, and MusicActivity takes 8 plus every value not
            // matched above.
            case 6:
                Music2Activity.onSheetPrimaryClick(dialog, v);
                return;
            case 7:
                Music2Activity.onSheetSecondaryClick(dialog, v);
                return;
            case 8:
                MusicActivity.onSheetPrimaryClick(dialog, v);
                return;
            default:
                MusicActivity.onSheetSecondaryClick(dialog, v);
                return;
        }
    }
}
