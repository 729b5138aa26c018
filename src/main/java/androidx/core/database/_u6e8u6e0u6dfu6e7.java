package androidx.core.database;

public class _u6e8u6e0u6dfu6e7 {
    /**
     * Mutable static int shared by all callers; starts at 0.
     */
    public static int ۦۦۦۡ;
}
