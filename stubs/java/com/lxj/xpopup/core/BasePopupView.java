package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

import status.PopupStatus;

/**
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served): a popup whose
 * content view moves up over the soft keyboard and back down when it closes. show() lays the layout of
 * getImplLayoutId over the activity's window (onCreate runs once, after the first inflation); dismiss() takes it away.
 */
public class BasePopupView extends FrameLayout {
    public boolean hasMoveUp;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    public PopupPosition popupPosition;

    public BasePopupView(Context context) {
        super(context);
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    // Called when the keyboard height changes; 0 when it closed.
    public void onKeyboardHeightChange(int height) {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void addContent(View content) {
        addView(content);
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Show) {
            if (getChildCount() == 0) {
                addContent(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
                onCreate();
            }
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            popupStatus = PopupStatus.Show;
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
    }
}
