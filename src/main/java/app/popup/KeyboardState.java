package app.popup;

// The keyboard height popups were last moved up for.
public final class KeyboardState {
    /**
     * Static and shared by all popups; 0 until a height is stored.
     */
    public static int lastKeyboardHeight;

    private KeyboardState() {
    }
}
