/*
 * Forwards a view click to one of three static FirstActivity handlers, chosen by the action code
 * fixed at construction.
 */
package com.app.zhust36ad1zy;

import android.view.View;

public final class FirstActivityClickListener implements View.OnClickListener {

    public final int action;

    public final FirstActivity activity;

    public FirstActivityClickListener(FirstActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Action 0 runs the hot handler and 1 the permission handler; every other value falls
        // through to the open handler.
        switch (action) {
            case 0:
                FirstActivity.onHotClick(activity, view);
                break;
            case 1:
                FirstActivity.onPermissionClick(activity, view);
                break;
            default:
                FirstActivity.onOpenClick(activity, view);
        }
    }
}
