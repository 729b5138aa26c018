package com.app.music.notification;

/**
 * The owner a parsed link's content type goes back to; kind 2 is ShortVideoActivity, whose video
 * links are played.
 */
public final class ParseCallback extends ContentTypeCallback {
    /**
     * Chooses what owner is treated as; kind 2 means ShortVideoActivity.
     */
    public final int kind;

    public ParseCallback(int kind, Object owner) {
        super(owner);
        this.kind = kind;
    }
}
