package com.app.zhust36ad1zy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The routes of one search page: the usable URLs in order, and for each URL its 1-based position in
 * the raw candidate list (the route number shown to the user).
 */
public final class SearchPageLoader {
    public final ArrayList<String> urls = new ArrayList<>();
    /**
     * One number per URL. For candidates [bad, a, b], urls is [a, b] and indexes is a→2, b→3.
     */
    public final HashMap<String, Integer> indexes = new HashMap<>();
}
