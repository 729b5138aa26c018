package com.google.android.material.progressindicator;

public class _u6dfu6dfu6e8u6e4u6e1 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _۟ۡ۠ۨۧ;
}
