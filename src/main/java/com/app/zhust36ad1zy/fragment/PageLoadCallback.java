package com.app.zhust36ad1zy.fragment;

import android.util.Log;

import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;
import java.util.List;

/**
 * 分页加载回调。
 */
public final class PageLoadCallback extends ResponseReader {

    public final int page;
    public final String keyword;
    public final List results;
    public final int pageSize;
    public final int totalPages;
    public final NavigationDirection loadType;
    public final HashMap params;
    public final JsonAppListFragment fragment;

    public PageLoadCallback(JsonAppListFragment fragment, int page, String keyword, List results,
            int pageSize, int totalPages, NavigationDirection loadType, HashMap params) {
        super(1);
        this.fragment = fragment;
        this.page = page;
        this.keyword = keyword;
        this.results = results;
        this.pageSize = pageSize;
        this.totalPages = totalPages;
        this.loadType = loadType;
        this.params = params;
    }

    @Override
    public final void onSuccess(Object o) {
        String responseBody = (String) o;
        // A response for a page that is no longer the current request is dropped, so a late reply
        // cannot overwrite newer results.
        if (!JsonAppListFragment.accessIsCurrentRequest(fragment, page)) {
            return;
        }
        // A failure to decode or parse is handled the same way as a network failure: the same page
        // is retried on the next route.
        try {
            String pageHtml = JsonAppListFragment.accessExtractEncryptedData(fragment, responseBody, keyword);
            JsonAppListFragment.accessProcessPageResponse(fragment, pageHtml, keyword, loadType, results, params);
        } catch (Exception e) {
            Log.w("JsonAppListFragment", "分页数据解密或解析失败: " + keyword, e);
            JsonAppListFragment.accessTryNextCandidate(fragment, results, pageSize, totalPages, loadType, page, params);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // A stale failure is ignored too, so it cannot start a retry for a request that has
        // already been replaced.
        if (!JsonAppListFragment.accessIsCurrentRequest(fragment, page)) {
            return;
        }
        Log.w("JsonAppListFragment", "分页线路请求失败: " + keyword, e);
        JsonAppListFragment.accessTryNextCandidate(fragment, results, pageSize, totalPages, loadType, page, params);
    }
}
