package jp.co.cyberagent.android.gpuimage;

public class _u6e0u6e4u6e4u6e7 {
    /**
     * Shared static int, 0 until some code assigns it.
     */
    public static int _ۤۤۥۢ;
}
