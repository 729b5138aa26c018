package com.arialyy.aria.core.queue;

public class _u6dfu6e0u6e2u6e5u6e2 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۨ۟۟ۥ;
}
