/*
 * Updates the browser toolbar whenever a page reports its title. The title becomes the toolbar
 * title, and the web view's current URL becomes the subtitle.
 */
package com.app.zhust36ad1zy;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class VideoParseBrowserChromeClient extends WebChromeClient {
    public final VideoParseBrowserActivity activity;

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        // The library's handler runs first, so its own behavior is kept.
        super.onReceivedTitle(webView, title);
        this.activity.binding.toolbar.setTitle(title);
        this.activity.binding.toolbar.setSubtitle(VideoParseBrowserActivity.getAgentWeb(this.activity).getWebCreator().getWebView().getUrl());
    }

    public VideoParseBrowserChromeClient(VideoParseBrowserActivity videoParseBrowserActivity) {
        this.activity = videoParseBrowserActivity;
    }
}
