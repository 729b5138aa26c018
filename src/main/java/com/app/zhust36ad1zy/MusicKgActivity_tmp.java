package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/** Kugou music search. Only what the dismiss listener calls is here. */
public class MusicKgActivity_tmp extends AppCompatActivity {

    public static void onDialogDismiss(MusicKgActivity_tmp activity, DialogInterface dialogInterface) {
    }
}
