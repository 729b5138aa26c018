package io.ak1.bubbletabbar;

public class TabStringDecoder {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int key;
}
