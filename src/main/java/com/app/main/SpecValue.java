package com.app.main;

public class SpecValue {
    public Object first;
    public Object second;
    public Object third;
    public int size;
    public boolean enabled;

    /**
     * Every field stays mutable after construction.
     */
    public SpecValue(Object first, Object second, Object third, int size, boolean enabled) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.size = size;
        this.enabled = enabled;
    }
}
