package androidx.appcompat.widget;

public class _u6dfu6e3u6e1u6e2u6e0 {
    /**
     * Static and mutable; every reader sees the last write, initially 0.
     */
    public static int _ۨۦۦۦ;
}
