package com.zhpan.bannerview.provider;

public class _u6e4u6e3u6e2u6e6 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _۟ۡۧ۟;
}
