package androidx.constraintlayout.core.parser;

public class _u6e4u6dfu6e3u6e3 {
    /**
     * Mutable static int shared by all callers; starts at 0.
     */
    public static int _ۣۣۣ۟ۢ;
}
