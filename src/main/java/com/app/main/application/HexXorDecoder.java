package com.app.main.application;

public class HexXorDecoder {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int key;
}
