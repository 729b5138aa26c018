package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    // Height the soft keyboard takes from the window: the part of the decor view below its visible
    // frame, less the navigation bar; 0 when the keyboard is closed.
    public static int keyboardHeight(Window window) {
        View decor = window.getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // abs keeps the gap positive whichever bottom is lower.
        int hidden = Math.abs(decor.getBottom() - frame.bottom);
        int navigationBar = 0;
        // The navigation bar also sits below the visible frame. An id of 0 means the dimension is
        // absent.
        int id = decor.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id != 0) {
            navigationBar = decor.getResources().getDimensionPixelSize(id);
        }
        // Hidden 900 with a 126 bar gives 774; hidden up to the bar gives 0.
        return hidden > navigationBar ? hidden - navigationBar : 0;
    }
}
