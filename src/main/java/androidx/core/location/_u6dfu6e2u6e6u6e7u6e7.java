package androidx.core.location;

public class _u6dfu6e2u6e6u6e7u6e7 {
    /**
     * Static and mutable; reads 0 until some caller assigns it.
     */
    public static int _۟ۧۧۡۤ;
}
