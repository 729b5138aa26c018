package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Movie screen. Only what its sheet's listener calls is here. */
public class MovieActivity extends AppCompatActivity {

    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
}
