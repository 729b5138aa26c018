package com.app.music.notification;

/**
 * Holds the screen that a sniffed link's content type is reported to (SniffCallback kind 2 reads
 * owner).
 */
public class ContentTypeCallback {
    /**
     * Typed as Object; each subclass decides by kind what owner is cast to.
     */
    public final Object owner;

    public ContentTypeCallback(Object owner) {
        this.owner = owner;
    }
}
