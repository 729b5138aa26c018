package com.app.main;

/**
 * Holds one object for a callback: target for an audio output's stream callback, value for the
 * Matcher behind a group list.
 */
public class Holder {
    /**
     * Both null until assigned; each callback reads only one of them.
     */
    public Object target;
    public Object value;
}
