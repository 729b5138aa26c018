package com.lxj.xpopup.core;

// Keyboard listener of one popup, popupView.
public final class PopupSoftInputListener {
    /**
     * Final, so one listener serves one popup for its whole life.
     */
    public final BasePopupView popupView;

    public PopupSoftInputListener(BasePopupView popupView) {
        this.popupView = popupView;
    }
}
