package com.app.zhust36ad1zy;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The details screen's WebView client: links opened in the page stay in that WebView, so a download
 * link reaches the screen's DownloadListener.
 */
public class NetEaseOnMoreClickListener extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // handing it to another app.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
