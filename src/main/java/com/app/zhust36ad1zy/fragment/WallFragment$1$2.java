/*
 * Gson TypeToken capturing HashMap<String, Object> for parsing JSON objects.
 */
package com.app.zhust36ad1zy.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class WallFragment$1$2 extends TypeToken<HashMap<String, Object>> {
    public WallFragment$1$2() {}
}
