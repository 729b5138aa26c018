package jsonutils;

import json.GsonWrapper;

/** The shared GsonWrapper (json.GsonUtils). */
public final class GsonUtils {
    private GsonUtils() {
    }

    /**
     * Gives the same instance as json.GsonUtils.getInstance on every call.
     */
    public static GsonWrapper getGson() {
        return json.GsonUtils.getInstance();
    }
}
