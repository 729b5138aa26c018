/*
 * Handles clicks in the open-mode drawer popup. It holds the popup and five option text views and,
 * depending on kind, passes a click to one of five static handlers on OpenModeDrawerPopupView.
 * Each handler receives all five text views together with the clicked view, not only the view that
 * was tapped.
 */
package com.app.zhust36ad1zy;

import android.view.View;
import android.widget.TextView;

public final class VideoParsePopupClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick the first four handlers; 4 and any other value pick the fifth.
     */
    public final int kind;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final VideoParseActivity.OpenModeDrawerPopupView popup;

    /**
     * The text views are stored in first-to-fifth order and passed on in that order, so callers
     * must supply them in the order the handlers' parameters expect.
     */
    public VideoParsePopupClickListener(VideoParseActivity.OpenModeDrawerPopupView popupView, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, int kind) {
        this.kind = kind;
        popup = popupView;
        firstText = first;
        secondText = second;
        thirdText = third;
        fourthText = fourth;
        fifthText = fifth;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoParseActivity.OpenModeDrawerPopupView.onFirstOptionClick(popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                return;
            case 1:
                VideoParseActivity.OpenModeDrawerPopupView.onSecondOptionClick(popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                return;
            case 2:
                VideoParseActivity.OpenModeDrawerPopupView.onThirdOptionClick(popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                return;
            case 3:
                VideoParseActivity.OpenModeDrawerPopupView.onFourthOptionClick(popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                return;
            default:
                VideoParseActivity.OpenModeDrawerPopupView.onFifthOptionClick(popup, firstText, secondText, thirdText, fourthText, fifthText, view);
                return;
        }
    }
}
