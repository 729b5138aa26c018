package androidx.appcompat.widget;

public class u6e5u6e2u6dfu6e7 {
    /**
     * Mutable static int shared by all callers; 0 until assigned.
     */
    public static int _۟ۧ۠ۦۦ;
}
