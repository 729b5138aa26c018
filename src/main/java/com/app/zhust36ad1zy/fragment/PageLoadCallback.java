/*
 * Handles the response for one candidate route of a paged request in JsonAppListFragment. Each
 * callback carries the ticket of the request that created it, and both outcomes check that ticket
 * against the fragment first. On success the page data is extracted and processed. If that throws,
 * or the request fails, the fragment tries the next candidate URL with the same URL list, indexes,
 * direction and route map.
 */
package com.app.zhust36ad1zy.fragment;

import android.util.Log;

import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;
import java.util.List;

/**
 * 分页加载回调。
 */
public final class PageLoadCallback extends ResponseReader {

    public final int ticket;
    public final String url;
    public final List urls;
    public final int primaryIndex;
    public final int offset;
    public final NavigationDirection mode;
    public final HashMap routeNumbers;
    public final JsonAppListFragment fragment;

    public PageLoadCallback(JsonAppListFragment fragment, int ticket, String url, List urls,
            int primaryIndex, int offset, NavigationDirection mode, HashMap routeNumbers) {
        super(1);
        this.fragment = fragment;
        this.ticket = ticket;
        this.url = url;
        this.urls = urls;
        this.primaryIndex = primaryIndex;
        this.offset = offset;
        this.mode = mode;
        this.routeNumbers = routeNumbers;
    }

    @Override
    public final void onSuccess(Object o) {
        String responseBody = (String) o;
        // A stale ticket returns before any parsing or retry, so a superseded response neither
        // processes data nor starts another candidate.
        if (!JsonAppListFragment.accessIsCurrentRequest(fragment, ticket)) {
            return;
        }
        try {
            String pageData = JsonAppListFragment.accessExtractEncryptedData(fragment, responseBody, url);
            JsonAppListFragment.accessProcessPageResponse(fragment, pageData, url, mode, urls, routeNumbers);
        } catch (Exception e) {
            Log.w("JsonAppListFragment", "分页数据解密或解析失败: " + url, e);
            JsonAppListFragment.accessTryNextCandidate(fragment, urls, primaryIndex, offset, mode, ticket, routeNumbers);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (!JsonAppListFragment.accessIsCurrentRequest(fragment, ticket)) {
            return;
        }
        Log.w("JsonAppListFragment", "分页线路请求失败: " + url, e);
        JsonAppListFragment.accessTryNextCandidate(fragment, urls, primaryIndex, offset, mode, ticket, routeNumbers);
    }
}
