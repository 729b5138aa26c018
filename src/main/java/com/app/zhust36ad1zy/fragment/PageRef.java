package com.app.zhust36ad1zy.fragment;

import java.util.HashMap;
import java.util.List;

/**
 * One catalogue page in JsonAppListFragment's history: the route URLs it can be loaded from and
 * the route number shown for each of them.
 */
public final class PageRef {
    public final List<String> urls;
    /**
     * Keyed by URL, so each entry of urls can look up the route number shown for it.
     */
    public final HashMap<String, Integer> routeNumbers;

    public PageRef(List<String> urls, HashMap<String, Integer> routeNumbers) {
        this.urls = urls;
        this.routeNumbers = routeNumbers;
    }
}
