/*
 * Keeps the dialog whose view was clicked and passes it, together with the clicked view, to a
 * static page handler. The handler therefore works on the dialog rather than on a page instance.
 * The constructor takes the dialog first and the index second.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// 按 index 将对话框内的点击事件分发给对应页面。
public final class AlertDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AppDetailsActivity.dismissDialog(dialog, view);
                break;
            case 1:
                BuyerWelfareActivity.onCancelPermissionClick(dialog, view);
                break;
            case 2:
                MainActivity.onDialogClick(dialog, view);
                break;
            case 3:
                MusicNetEaseActivity.onDialogClick(dialog, view);
                break;
            case 4:
                MusicQQActivity.onDialogClick(dialog, view);
                break;
            case 5:
                NewsActivity.onDialogClick(dialog, view);
                break;
            case 6:
                ShortVideoActivity.onCancelPermissionClick(dialog, view);
                break;
            // Indexes 0 to 6 have fixed handlers; any other value reaches Web's handler.
            default:
                Web.onDialogClick(dialog, view);
                break;
        }
    }
}
