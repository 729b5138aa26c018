/*
 * Handles two kinds of string response. Kind 0 treats the response as a page holding a script and
 * takes a sign value from it. It then builds a search URL from the host found in the activity's
 * page text and sends a second request carrying the sign and the search box text, with
 * SearchResultCallback handling the reply. Any other kind passes the body to a Music2ListFragment,
 * together with whether flag is above 1. Only non-zero kinds report errors to the fragment.
 */
package com.app.zhust36ad1zy;

import android.content.Context;

import com.app.music2.fragment.Music2ListFragment;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import httpclient.HttpRequestFactory;
import httprequest.RequestBuilder;

public final class SearchAppCallback extends ResponseReader {
    public final int flag;
    public final int kind;
    public final Object target;

    @Override
    public final void onResult(Object o) {
        switch (this.kind) {
            case 0:
                String page = (String) o;
                SearchAppActivity searchAppActivity = (SearchAppActivity) this.target;
                try {
                    // Cuts the page down to the text between the function header and the end
                    // marker, so the sign lookup below can only match inside that script.
                    String script = AppUtils.textBetween(page, "function s_post(){", "失败");
                    Context context = searchAppActivity.context;
                    RequestBuilder request = HttpRequestFactory.newRequest();
                    String pageText = SearchAppActivity.getPageText(searchAppActivity);
                    StringBuilder sb = new StringBuilder();
                    sb.append("http");
                    // Prefixing "http" puts back the scheme text that the extraction excluded, and
                    // the appended literal restores ".com" and adds the search path.
                    sb.append(AppUtils.textBetween(pageText, "http", ".com/"));
                    sb.append(".com/search/s.php");
                    request.url = sb.toString();
                    // The sign is read from the script slice, between the key text and the next
                    // quote-comma.
                    request.addParam("sign", AppUtils.textBetween(script, "'sign':", "',"));
                    request.addParam("wd", String.valueOf(searchAppActivity.binding.searchText.getText()));
                    request.build().enqueue(new SearchResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                String body = (String) o;
                Music2ListFragment.onListLoaded((Music2ListFragment) this.target, body, this.flag > 1);
                return;
        }
    }

    private void ignoreException(Exception exception) {
    }

    @Override
    public final void onError(Exception exception) {
        // Kind 0 failures are dropped silently; only the fragment kind reports a failure.
        if (this.kind != 0) {
            Music2ListFragment.onListLoadFailed((Music2ListFragment) this.target);
        }
    }

    /**
     * flag is read only by the non-zero branch of onResult.
     */
    public SearchAppCallback(int flag, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
