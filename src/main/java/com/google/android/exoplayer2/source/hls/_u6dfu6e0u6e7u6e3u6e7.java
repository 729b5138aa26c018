package com.google.android.exoplayer2.source.hls;

public class _u6dfu6e0u6e7u6e3u6e7 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _۟ۦۤۨۧ;
}
