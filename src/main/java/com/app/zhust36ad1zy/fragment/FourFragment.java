package com.app.zhust36ad1zy.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The 我的 tab. Only what its sheet's listener calls is here. */
public class FourFragment extends Fragment {

    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
}
