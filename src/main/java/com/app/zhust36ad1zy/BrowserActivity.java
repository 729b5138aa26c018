package com.app.zhust36ad1zy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * The in-app browser LinkOpener opens: shows the page 网址 under the title 标题. Downloads the page
 * starts go to the system (ConfigurableListener kind 1).
 */
public class BrowserActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new ConfigurableListener(1, this));
        setContentView(webView);
        setTitle(getIntent().getStringExtra("标题"));
        webView.loadUrl(String.valueOf(getIntent().getStringExtra("网址")));
    }

    static void onFirstViewClick(BrowserActivity activity, View view) {
        activity.finish();
    }

    static void onSecondViewClick(BrowserActivity activity, View view) {
        activity.webView.reload();
    }

    static void onThirdViewClick(BrowserActivity activity, View view) {
        openExternally(activity, activity.webView.getUrl());
    }

    static void handleDownload(BrowserActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        openExternally(activity, url);
    }

    /** A menu entry is a page: 网址 is loaded under the title 标题. */
    static void onMenuItemClick(BrowserActivity activity, String[] menu, View view, HashMap<String, Object> item, int position) {
        activity.setTitle(String.valueOf(item.get("标题")));
        activity.webView.loadUrl(String.valueOf(item.get("网址")));
    }

    private static void openExternally(BrowserActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
