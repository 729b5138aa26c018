package androidx.cursoradapter.widget;

public class _u6dfu6e4u6e2u6e6u6e8 {
    /**
     * Mutable static int shared by all callers; 0 until assigned.
     */
    public static int _ۢ۟ۥۣ;
}
