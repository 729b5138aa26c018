/*
 * Processes one page of a software package search for SearchSoftwarePackageActivity. Each callback
 * carries the request id, keyword, retry count and page it was issued with. A reply is dropped
 * when its request id is no longer current, so a newer search never mixes in stale pages. A good
 * reply is decoded, parsed, recorded as a searched keyword and shown; then either the next page is
 * requested or the empty state is signalled. Decode or parse errors and request failures both go
 * to retrySearch with the same loader, retry count and page.
 */
package com.app.zhust36ad1zy;

import android.util.Log;

import com.app.zhust36ad1zy.utils.ResponseReader;

public final class SearchPageCallback extends ResponseReader {

    public final SearchSoftwarePackageActivity activity;

    public final int requestId;

    public final String keyword;

    public final SearchPageLoader loader;

    public final int retries;

    public final int page;

    public SearchPageCallback(SearchSoftwarePackageActivity activity, int requestId, String keyword,
                              SearchPageLoader loader, int retries, int page) {

        super(1);
        this.activity = activity;
        this.requestId = requestId;
        this.keyword = keyword;
        this.loader = loader;
        this.retries = retries;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object o) {

        String result = (String) o;
        int page = this.page;
        String keyword = this.keyword;
        SearchSoftwarePackageActivity activity = this.activity;
        int requestId = this.requestId;
        // Responses for an outdated search are ignored
        if (SearchSoftwarePackageActivity.isRequestCurrent(activity, requestId)) {
            try {
                String decoded = SearchSoftwarePackageActivity.decodeResponse(activity, result, keyword);
                SearchPageResult pageResult = SearchSoftwarePackageActivity.parseResult(activity, decoded, keyword);
                SearchSoftwarePackageActivity.getSearchedKeywords(activity).add(keyword);
                // A total of zero or less leaves the shown total untouched, so a later page
                // without a count does not overwrite it.
                if (pageResult.total > 0) {
                    SearchSoftwarePackageActivity.updateTotal(activity, pageResult.total);
                }

                SearchSoftwarePackageActivity.showResults(activity, pageResult.results);
                if (pageResult.hasMore) {
                    // The next page keeps the same requestId, e.g. page 3 requests page 4. If a
                    // newer search starts meanwhile, the chain stops at the next isRequestCurrent
                    // check.
                    SearchSoftwarePackageActivity.loadNextPage(activity, pageResult.nextKey, page + 1, requestId);
                } else {
                    SearchSoftwarePackageActivity.showEmpty(activity, requestId);
                }
            } catch (OutOfMemoryError error) {
                Log.e("XLog:SoftwareSearch", "搜索时内存不足", error);
                // Out of memory is not retried. A garbage collection is requested and the activity
                // is notified for this request id.
                System.gc();
                SearchSoftwarePackageActivity.onOutOfMemory(activity, requestId);
            } catch (Exception e) {
                Log.w("XLog:SoftwareSearch", "搜索分页解密或解析失败: " + keyword, e);
                // retrySearch receives the unchanged retries value, so any counting or limit
                // happens inside that method.
                SearchSoftwarePackageActivity.retrySearch(activity, this.loader, this.retries, page, requestId);
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {

        SearchSoftwarePackageActivity activity = this.activity;
        int requestId = this.requestId;
        if (!SearchSoftwarePackageActivity.isRequestCurrent(activity, requestId)) {
            return;
        }

        Log.w("XLog:SoftwareSearch", "搜索分页线路请求失败: " + this.keyword, exception);
        SearchSoftwarePackageActivity.retrySearch(activity, this.loader, this.retries, this.page, requestId);
    }
}
