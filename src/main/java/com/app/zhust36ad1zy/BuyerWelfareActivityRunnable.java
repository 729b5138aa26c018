/*
 * Wraps one of two BuyerWelfareActivity actions as a Runnable so it can be posted or run later.
 * Index 0 resolves an image URL and any other index posts the redirect URL.
 */
package com.app.zhust36ad1zy;

public final class BuyerWelfareActivityRunnable implements Runnable {
    public final int index;
    public final BuyerWelfareActivity activity;

    public BuyerWelfareActivityRunnable(BuyerWelfareActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                BuyerWelfareActivity.resolveImageUrlAsync(activity);
                break;
            default:
                BuyerWelfareActivity.postRedirectUrl(activity);
                break;
        }
    }
}
