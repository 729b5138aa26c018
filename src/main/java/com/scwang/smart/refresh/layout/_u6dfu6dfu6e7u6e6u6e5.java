package com.scwang.smart.refresh.layout;

public class _u6dfu6dfu6e7u6e6u6e5 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۣۣ۠ۤ;
}
