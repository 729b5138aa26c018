package androidx.core.accessibilityservice;

public class _u6e0u6e6u6e2u6e4 {
    /**
     * Mutable static int shared by all callers; 0 until assigned.
     */
    public static int _۟ۡ۟ۡ۟;
}
