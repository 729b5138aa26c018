/*
 * Stand-in for AgentWeb (com.just.agentweb:agentweb-core, not served by the registry): the WebView
 * holder VideoParseBrowserActivity builds and VideoParseBrowserChromeClient reads the page URL from.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWeb {
    private final WebCreator webCreator;

    /** Wraps webView, which shows pages with chromeClient and loads url. */
    public AgentWeb(WebView webView, android.webkit.WebChromeClient chromeClient, String url) {
        webCreator = new WebCreator(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }
}
