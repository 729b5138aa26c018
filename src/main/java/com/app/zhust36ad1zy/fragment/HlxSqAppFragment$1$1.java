package com.app.zhust36ad1zy.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type token for a single object map with string keys.
 */
class HlxSqAppFragment$1$1 extends TypeToken<HashMap<String, Object>> {
    /**
     * Subclassing TypeToken keeps HashMap<String, Object> readable at run time through the generic
     * superclass.
     */
    public HlxSqAppFragment$1$1() {}
}
