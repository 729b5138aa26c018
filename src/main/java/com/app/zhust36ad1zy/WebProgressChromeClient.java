/*
 * WebView reports progress from 0 to 100. At exactly 100 the bar is hidden; any lower value shows
 * the bar and sets it to that value, so a page that starts loading again brings the bar back.
 */
package com.app.zhust36ad1zy;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// 根据网页加载进度显示或隐藏 Web 的进度条。
public final class WebProgressChromeClient extends WebChromeClient {
    public final Web web;

    public WebProgressChromeClient(Web web) {
        this.web = web;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress == 100) {
            Web.getProgressBar(web).setVisibility(View.GONE);
        } else {
            Web.getProgressBar(web).setVisibility(View.VISIBLE);
            Web.getProgressBar(web).setProgress(newProgress);
        }
    }
}
