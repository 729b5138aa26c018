package com.marquee.dingrui.marqueeviewlib;

public class ViewKeys {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int KEY;
}
