/*
 * Reapplies the line chooser's checked-row colours on every scroll callback, because rows scrolled
 * into view may carry colours set for other positions.
 */
package com.app.zhust36ad1zy.utils;

import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

public final class ScrollRefreshListener implements AbsListView.OnScrollListener {
    public final AlertDialog dialog;

    public ScrollRefreshListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LineChooser.refreshCheckedColors(this.dialog);
    }
}
