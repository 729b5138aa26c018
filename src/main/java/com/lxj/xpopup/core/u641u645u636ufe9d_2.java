package com.lxj.xpopup.core;

// Keyboard listener of one popup, ﺯﺵتﻝ.
public final class u641u645u636ufe9d_2 {
    public final BasePopupView ﺯﺵتﻝ;

    public u641u645u636ufe9d_2(BasePopupView popupView) {
        this.ﺯﺵتﻝ = popupView;
    }
}
