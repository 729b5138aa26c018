package com.app.zhust36ad1zy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One parsed search page: its apps, the routes of the next page, whether a next page follows and
 * the page number the server gave (0 when missing).
 */
public final class SearchPageResult {
    public final ArrayList<HashMap<String, Object>> results;
    public final SearchPageLoader nextKey;
    public final boolean hasMore;
    public final int total;

    /**
     * The list and routes are held as given, not copied, so later changes to them show through
     * here.
     */
    public SearchPageResult(ArrayList<HashMap<String, Object>> results, SearchPageLoader nextKey, boolean hasMore, int total) {
        this.results = results;
        this.nextKey = nextKey;
        this.hasMore = hasMore;
        this.total = total;
    }
}
