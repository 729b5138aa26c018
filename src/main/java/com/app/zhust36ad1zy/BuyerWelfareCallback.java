package com.app.zhust36ad1zy;

// The buyer-show screen a downloaded picture is shown on.
public final class BuyerWelfareCallback {
    /**
     * Fixed at construction; this callback always reports to the same screen.
     */
    public final BuyerWelfareActivity activity;

    public BuyerWelfareCallback(BuyerWelfareActivity activity) {
        this.activity = activity;
    }
}
