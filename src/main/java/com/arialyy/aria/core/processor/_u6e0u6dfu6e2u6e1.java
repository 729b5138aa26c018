package com.arialyy.aria.core.processor;

public class _u6e0u6dfu6e2u6e1 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۣ۟ۤ۟ۤ;
    /**
     * Separate static int; assigning it leaves the other field unchanged.
     */
    public static int value;
}
