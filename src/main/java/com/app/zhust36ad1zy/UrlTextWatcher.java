package com.app.zhust36ad1zy;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;

/**
 * Clears the "输入不能为空" error of the link field once the user types (kind 6 is ShortVideoActivity's).
 */
public final class UrlTextWatcher implements TextWatcher {
    public final ShortVideoActivity activity;
    public final int kind;

    public UrlTextWatcher(ShortVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any change, including clearing the field, turns the error off and removes the space reserved
     * for it.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((ActivityShortVideoBinding) activity.binding).textInputLayout1.setErrorEnabled(false);
    }
}
