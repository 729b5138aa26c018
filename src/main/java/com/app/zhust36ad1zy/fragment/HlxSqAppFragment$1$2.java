package com.app.zhust36ad1zy.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token for a list of object maps.
 */
class HlxSqAppFragment$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    /**
     * Same device for ArrayList<HashMap<String, Object>>, whose element type erasure would
     * otherwise lose.
     */
    public HlxSqAppFragment$1$2() {}
}
