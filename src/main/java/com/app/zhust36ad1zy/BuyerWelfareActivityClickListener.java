/*
 * Each instance binds one BuyerWelfareActivity to one of three handlers: index 0 goes to
 * navigation, 1 to refresh, and any other value to download. The clicked view is passed along
 * unchanged.
 */
package com.app.zhust36ad1zy;

import android.view.View;

// 按 index 分发 BuyerWelfareActivity 中的点击事件。
public final class BuyerWelfareActivityClickListener implements View.OnClickListener {
    public final int index;
    public final BuyerWelfareActivity activity;

    public BuyerWelfareActivityClickListener(BuyerWelfareActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BuyerWelfareActivity.onNavigationClick(activity, view);
                break;
            case 1:
                BuyerWelfareActivity.onRefreshClick(activity, view);
                break;
            default:
                BuyerWelfareActivity.onDownloadClick(activity, view);
                break;
        }
    }
}
