/*
 * Captures the type HashMap<String, Object> so Gson can deserialize into it.
 */
package com.app.zhust36ad1zy.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class Utils$1$1 extends TypeToken<HashMap<String, Object>> {
    public Utils$1$1() {}
}
