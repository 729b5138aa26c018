package androidx.core.app.unusedapprestrictions;

public class _u6e8u6dfu6e4u6e3 {
    /**
     * Static and mutable; every reader sees the last write, initially 0.
     */
    public static int _۟ۦۥ۠ۤ;
}
