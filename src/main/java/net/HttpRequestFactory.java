package net;

import ui.DialogShowListener;

// The one shared request factory; provider runs callbacks on the main thread.
public final class HttpRequestFactory {
    private static HttpRequestFactory instance;

    public final Object provider = new DialogShowListener();

    /**
     * client is ignored; synchronized keeps two threads from each creating an instance on the
     * first call.
     */
    public static synchronized HttpRequestFactory obtain(Object client) {
        if (instance == null) {
            instance = new HttpRequestFactory();
        }
        return instance;
    }
}
