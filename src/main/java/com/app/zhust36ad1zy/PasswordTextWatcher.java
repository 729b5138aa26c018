/*
 * Watches a password field inside a dialog. Once the text exactly matches the value stored under
 * the shown key in the "sp" preferences, it dismisses the dialog, starts FirstActivity's repeating
 * timer task and sets a new click handler on its first button.
 */
package com.app.zhust36ad1zy;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;


public final class PasswordTextWatcher implements TextWatcher {
    public final AlertDialog dialog;
    public final FirstActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // An exact, case-sensitive comparison, repeated after every edit, so it matches on the
        // keystroke that completes the stored text.
        if (text.equals(this.activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("密码", ""))) {
            this.dialog.dismiss();
            // The task first runs after 1000 ms and then every 1000 ms.
            FirstActivity.getTimer(this.activity).schedule(FirstActivity.getTimerTask(this.activity), 1000L, 1000L);
            this.activity.binding.materialbutton1.setOnClickListener(new FragmentClickListener(6, this));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public PasswordTextWatcher(FirstActivity firstActivity, AlertDialog alertDialog) {
        this.activity = firstActivity;
        this.dialog = alertDialog;
    }
}
