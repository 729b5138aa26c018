package androidx.annotation;

public class _u6e7u6e1u6e2u6e6 {
    /**
     * Mutable static int shared by all callers; 0 until assigned.
     */
    public static int ۥۦ۠ۥ;
}
