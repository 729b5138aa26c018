package app.text;

public class KeyHolderF {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int key;
}
