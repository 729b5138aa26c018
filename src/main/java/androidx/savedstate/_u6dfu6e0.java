package androidx.savedstate;

public class _u6dfu6e0 {
    /**
     * Mutable static int shared by all callers; 0 until assigned.
     */
    public static int _ۣ۟۟ۦۡ;
}
