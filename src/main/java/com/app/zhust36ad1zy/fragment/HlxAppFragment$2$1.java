package com.app.zhust36ad1zy.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type token for a single object map with string keys.
 */
class HlxAppFragment$2$1 extends TypeToken<HashMap<String, Object>> {
    /**
     * Gson reads the generic type from this subclass; a plain class literal would lose it to
     * erasure.
     */
    public HlxAppFragment$2$1() {}
}
