package com.arialyy.aria.core.group;

public class _u6e8u6dfu6e3 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۣ۟۠ۢ;
}
