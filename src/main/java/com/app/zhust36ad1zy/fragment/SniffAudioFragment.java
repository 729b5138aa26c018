package com.app.zhust36ad1zy.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Plays a sniffed audio link. Only what the dispatchers call is here. */
public class SniffAudioFragment extends Fragment {

    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogDismiss(SniffAudioFragment fragment, DialogInterface dialogInterface) {
    }
}
