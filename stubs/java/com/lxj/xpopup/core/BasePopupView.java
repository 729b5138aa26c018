package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import status.PopupStatus;

/**
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served): a popup whose
 * content view moves up over the soft keyboard and back down when it closes.
 */
public class BasePopupView extends FrameLayout {
    public boolean hasMoveUp;
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    // Called when the keyboard height changes; 0 when it closed.
    public void onKeyboardHeightChange(int height) {
    }
}
