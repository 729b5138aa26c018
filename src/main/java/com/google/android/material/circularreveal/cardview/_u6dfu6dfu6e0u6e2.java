package com.google.android.material.circularreveal.cardview;

public class _u6dfu6dfu6e0u6e2 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _۟ۢۤۧۦ;
}
