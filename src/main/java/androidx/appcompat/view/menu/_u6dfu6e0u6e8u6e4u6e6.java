package androidx.appcompat.view.menu;

public class _u6dfu6e0u6e8u6e4u6e6 {
    /**
     * Mutable static int shared by all callers; starts at 0.
     */
    public static int _ۤۤ۠ۤ;
}
