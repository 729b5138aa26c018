package com.app.zhust36ad1zy.utils;

import androidx.appcompat.app.AlertDialog;

/**
 * Posted to a line dialog's list view. Kind 0 (attachScrollListener) colours the rows once they
 * are laid out; kind 1 (a row tap) recolours them for the newly checked row. The dialog stays
 * open, so its 确定 button can still take the choice.
 */
public final class DialogDismissRunnable implements Runnable {
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissRunnable(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not read here. Both kinds recolour the rows the same way, and the dialog is left
        // open.
        LineChooser.refreshCheckedColors(dialog);
    }
}
