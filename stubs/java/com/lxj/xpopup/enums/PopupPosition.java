package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (com.github.li-xiaojun:XPopup, not served): the side a popup shows on. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
