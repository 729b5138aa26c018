/*
 * Watches layout passes of a window and reacts when the soft keyboard height changes. Each pass
 * reads the height through KeyboardHelper and compares it with the stored value; only on a change
 * does it notify the popup, post a task chosen by whether the keyboard closed or opened, and set
 * hasMoveUp. The new height is then stored, so later passes with the same height do nothing.
 */
package app.popup;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.app.main.PostTask;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupSoftInputListener;
import com.lxj.xpopup.core.MergedPopupRunnables;
import com.lxj.xpopup.impl.PartShadowPopupView;

import status.PopupStatus;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;

    public final PopupSoftInputListener popupHolder;

    /**
     * Single-element array so the creator can share it; element 0 holds the last height seen by
     * onGlobalLayout.
     */
    public final int[] lastHeight;

    public KeyboardHeightListener(Window window, int[] lastHeight, PopupSoftInputListener popupHolder) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.popupHolder = popupHolder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int keyboardHeight = KeyboardHelper.keyboardHeight(this.window);
        int[] last = this.lastHeight;
        if (last[0] != keyboardHeight) {
            PopupSoftInputListener popupHolder = this.popupHolder;
            BasePopupView basePopupView = popupHolder.popupView;
            basePopupView.onKeyboardHeightChange(keyboardHeight);
            if (keyboardHeight == 0) {
                basePopupView.post(new MergedPopupRunnables(1, popupHolder));
                basePopupView.hasMoveUp = false;
            } else if (!(basePopupView instanceof PartShadowPopupView) || basePopupView.popupStatus != PopupStatus.Showing) {
                KeyboardState.lastKeyboardHeight = keyboardHeight;
                basePopupView.post(new PostTask(22, basePopupView));
                basePopupView.hasMoveUp = true;
            }
            last[0] = keyboardHeight;
        }
    }
}
