package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's PartShadowPopupView (not served): a popup that covers only part of the
 * screen, under or over an anchor view.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
