/*
 * Routes clicks on the option rows of a VideoParseActivity drawer popup to one of five static
 * handlers on CustomDrawerPopupView. Each instance serves one row, and kind, fixed at
 * construction, picks the handler. The popup and all five option TextViews are captured together,
 * so every handler receives the complete set of options alongside the view that was actually
 * clicked.
 */
package com.app.zhust36ad1zy;

import android.view.View;
import android.widget.TextView;

public final class DrawerClickListener implements View.OnClickListener {
    /**
     * Passed as the first argument of each handler, because the handlers are static and still need
     * the popup instance.
     */
    public final VideoParseActivity.CustomDrawerPopupView popupView;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final TextView fifthView;
    /**
     * Values 0 to 3 pick the first to fourth handler; any other value, including negatives, falls
     * through to the fifth.
     */
    public final int kind;

    public DrawerClickListener(VideoParseActivity.CustomDrawerPopupView popupView, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, int kind) {
        this.kind = kind;
        this.popupView = popupView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                VideoParseActivity.CustomDrawerPopupView.onFirstOptionClick(popupView, firstView, secondView, thirdView, fourthView, fifthView, v);
                return;
            case 1:
                VideoParseActivity.CustomDrawerPopupView.onSecondOptionClick(popupView, firstView, secondView, thirdView, fourthView, fifthView, v);
                return;
            case 2:
                VideoParseActivity.CustomDrawerPopupView.onThirdOptionClick(popupView, firstView, secondView, thirdView, fourthView, fifthView, v);
                return;
            case 3:
                VideoParseActivity.CustomDrawerPopupView.onFourthOptionClick(popupView, firstView, secondView, thirdView, fourthView, fifthView, v);
                return;
            default:
                VideoParseActivity.CustomDrawerPopupView.onFifthOptionClick(popupView, firstView, secondView, thirdView, fourthView, fifthView, v);
                return;
        }
    }
}
