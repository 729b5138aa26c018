package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/** Stand-in for XPopup's entry point (com.github.li-xiaojun:XPopup, not served): a builder that places a custom popup. */
public class XPopup {
    public static class Builder {
        private PopupPosition position = PopupPosition.Left;

        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupPosition = position;
            return popupView;
        }
    }
}
