package androidx.constraintlayout.core.motion.utils;

public class MotionKeys {
    /**
     * Static and mutable; reads 0 until some caller assigns it.
     */
    public static int KEY;
}
