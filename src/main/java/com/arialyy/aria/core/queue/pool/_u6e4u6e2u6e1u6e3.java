package com.arialyy.aria.core.queue.pool;

public class _u6e4u6e2u6e1u6e3 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int value;
}
