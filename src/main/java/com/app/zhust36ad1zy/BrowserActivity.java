package com.app.zhust36ad1zy;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityBrowserBinding;

import java.util.HashMap;

/**
 * The in-app browser LinkOpener opens: shows the page 网址 under the title 标题. The bar's back,
 * reload and open-outside views go through BrowserActivityClickListener, its menu rows through ItemClickListener kind 0. Downloads the page starts go to the system
 * (ConfigurableListener kind 1).
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Row ids are indexes into this array; onMenuItemClick matches rows by their text.
     */
    private static final String[] MENU = {"复制链接", "分享链接"};

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText(getIntent().getStringExtra("标题"));
        binding.back.setOnClickListener(new BrowserActivityClickListener(this, 0));
        binding.reload.setOnClickListener(new BrowserActivityClickListener(this, 1));
        binding.open.setOnClickListener(new BrowserActivityClickListener(this, 2));
        binding.menu.setOnClickListener(this::showMenu);
        // Scripts and DOM storage are on so that pages which need them render.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of an outside
        // browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 and shows again when the next load reports progress.
                binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(progress);
            }
        });
        // Downloads started by the page go to the system through handleDownload.
        binding.webview.setDownloadListener(new ConfigurableListener(1, this));
        // A missing 网址 extra is loaded as the text "null".
        binding.webview.loadUrl(String.valueOf(getIntent().getStringExtra("网址")));
    }

    /** The menu's rows, each {标题}; a chosen row goes to onMenuItemClick. */
    private void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        for (int i = 0; i < MENU.length; i++) {
            // Group 0, with id and order both set to i, so each item's id indexes MENU.
            popup.getMenu().add(0, i, i, MENU[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            HashMap<String, Object> row = new HashMap<>();
            row.put("标题", MENU[item.getItemId()]);
            // The row's 标题 becomes the chooser title for 分享链接.
            new ItemClickListener(0, this, MENU).onItemClick(view, item.getItemId(), row);
            return true;
        });
        popup.show();
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; the screen closes only when none is left.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The bar's back view closes the screen at once, skipping the page history.
     */
    static void onFirstViewClick(BrowserActivity activity, View view) {
        activity.finish();
    }

    static void onSecondViewClick(BrowserActivity activity, View view) {
        activity.binding.webview.reload();
    }

    static void onThirdViewClick(BrowserActivity activity, View view) {
        openExternally(activity, activity.binding.webview.getUrl());
    }

    /**
     * Only url is used; the system chooses the app that handles it.
     */
    static void handleDownload(BrowserActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        openExternally(activity, url);
    }

    /** 复制链接 copies the page's address, 分享链接 shares it. */
    static void onMenuItemClick(BrowserActivity activity, String[] menu, View view, HashMap<String, Object> item, int position) {
        String url = activity.binding.webview.getUrl();
        // Any row other than 复制链接 shares the address.
        if ("复制链接".equals(menu[position])) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", url));
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            activity.startActivity(Intent.createChooser(share, item.get("标题").toString()));
        }
    }

    private static void openExternally(BrowserActivity activity, String url) {
        try {
            // When no app handles the link, the error is only logged and the browser stays open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
