package com.app.zhust36ad1zy;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityFirstBinding;

/**
 * Watches the password field; once the text equals the stored "密码" preference, the dialog closes
 * and the startup timer starts.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final AlertDialog dialog;
    public final FirstActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        // With no stored value the default is "", so clearing the field to empty also matches.
        if (obj.equals(this.activity.getSharedPreferences("sp", 0).getString("密码", ""))) {
            this.dialog.dismiss();
            // Schedules with a 1 s delay and 1 s period. A Timer or TimerTask may be scheduled
            // only once, so a second match throws IllegalStateException.
            FirstActivity.getTimer(this.activity).schedule(FirstActivity.getTimerTask(this.activity), 1000L, 1000L);
            ((ActivityFirstBinding) this.activity.binding).materialbutton1.setOnClickListener(new FragmentClickListener(6, this));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PasswordTextWatcher(FirstActivity firstActivity, AlertDialog alertDialog) {
        this.activity = firstActivity;
        this.dialog = alertDialog;
    }
}
