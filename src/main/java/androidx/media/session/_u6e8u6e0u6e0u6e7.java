package androidx.media.session;

public class _u6e8u6e0u6e0u6e7 {
    /**
     * Static and mutable; reads 0 until some caller assigns it.
     */
    public static int _۟۟۟ۤۡ;
}
