package com.app.music.activity;

public class MusicKeys {
    /**
     * Static, so one value is shared across the whole process; it starts at 0.
     */
    public static int seed;
}
