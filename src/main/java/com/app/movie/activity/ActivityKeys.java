package com.app.movie.activity;

public class ActivityKeys {
    /**
     * Static and shared; zero until something assigns it.
     */
    public static int key;
}
