package com.app.zhust36ad1zy.utils;

/** Receives the entry picked in a line chooser (a URL). */
public interface ItemChosenCallback {
    /**
     * SingleChoiceListener calls this only for a checked row within the list's bounds.
     */
    void onChosen(String value);
}
