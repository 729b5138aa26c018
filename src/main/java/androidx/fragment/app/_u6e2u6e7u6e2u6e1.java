package androidx.fragment.app;

public class _u6e2u6e7u6e2u6e1 {
    /**
     * Static and mutable; every reader sees the last write, initially 0.
     */
    public static int _۟۟ۨۧۢ;
}
