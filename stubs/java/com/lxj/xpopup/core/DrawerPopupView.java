package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's DrawerPopupView (com.github.li-xiaojun:XPopup, not served): the layout of
 * getImplLayoutId slides in at the left or right edge over a dimmed screen; a tap on the dim closes it.
 */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        // Taps on unclickable drawer content also dismiss, unlike XPopup.
        setOnClickListener(v -> dismiss());
    }

    @Override
    protected void addContent(View content) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams().width, LayoutParams.MATCH_PARENT,
                popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
        addView(content, params);
    }
}
