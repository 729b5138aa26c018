package androidx.interpolator;

public class _u6dfu6e3u6e6u6e2u6e5 {
    /**
     * Mutable static int shared by all callers; starts at 0.
     */
    public static int _ۡۥۧۦ;
}
