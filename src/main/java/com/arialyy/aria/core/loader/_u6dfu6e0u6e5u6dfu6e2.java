package com.arialyy.aria.core.loader;

public class _u6dfu6e0u6e5u6dfu6e2 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _۟ۢۤۦۥ;
}
