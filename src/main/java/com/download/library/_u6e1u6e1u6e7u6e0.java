package com.download.library;

public class _u6e1u6e1u6e7u6e0 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۣۣ۟ۨۦ;
}
