/*
 * Captures ArrayList<HashMap<String, Object>> so Gson can deserialize a list of maps.
 */
package com.app.zhust36ad1zy.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class Utils$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public Utils$1$2() {}
}
