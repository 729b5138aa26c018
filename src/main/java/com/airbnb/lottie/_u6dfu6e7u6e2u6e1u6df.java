package com.airbnb.lottie;

public class _u6dfu6e7u6e2u6e1u6df {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int _ۡۧۥۡ;
}
