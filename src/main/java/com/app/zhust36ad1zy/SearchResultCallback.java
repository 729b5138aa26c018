package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import json.GsonUtils;

/** The folder search's answer ({"zt":1,"text":[{id,name_all,size,time,ico}...]}) becomes the screen's result list. */
public final class SearchResultCallback extends ResponseReader {
    public final SearchAppCallback owner;

    public SearchResultCallback(SearchAppCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        HashMap<String, Object> answer = GsonUtils.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        List<HashMap<String, Object>> list = SearchAppActivity.getResultList((SearchAppActivity) owner.target);
        // Cleared first, so an answer without a list leaves no rows from the previous search.
        list.clear();
        // When "text" is not a list, the result is an empty list. The toJson/fromJson round trip
        // turns Gson's own maps into HashMap rows, and their numbers, such as id, arrive as
        // Double.
        if (answer.get("text") instanceof List) {
            list.addAll(GsonUtils.getInstance().<ArrayList<HashMap<String, Object>>>fromJson(
                    GsonUtils.getInstance().toJson(answer.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
        }
        SearchAppActivity.showResults((SearchAppActivity) owner.target);
    }
}
