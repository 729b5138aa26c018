package jsonutil;

import json.GsonWrapper;

/** The shared GsonWrapper (json.GsonUtils). */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Gives the same instance as json.GsonUtils.getInstance on every call.
     */
    public static GsonWrapper getGson() {
        return json.GsonUtils.getInstance();
    }
}
