package com.app.zhust36ad1zy;

import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.app.zhust36ad1zy.databinding.ActivityAppDetailsBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * The details screen's share page (kind 2, the one the app builds). The page's file description
 * ("文件描述：") goes into info, the list entry's intro picture is loaded, and the download page
 * the share page frames (its iframe's src, on the share link's host) opens in the screen's
 * WebView, where a tap on the download link reaches AppDetailsActivity.onDownloadStart.
 */
public final class RequestCallback extends ResponseReader {
    public final AppDetailsActivity activity;
    public final int kind;

    public RequestCallback(AppDetailsActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        String page = String.valueOf(result);
        ActivityAppDetailsBinding binding = activity.binding;
        String describe = AppUtils.substringBetween(page, "文件描述：</span><br>", "</td>");
        // fromHtml turns tags and entities into text, and trim drops the line breaks left around
        // the description.
        binding.info.setText(HtmlCompat.fromHtml(describe, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());
        activity.loadIntroductionPicture();
        // Takes the first iframe tag up to its ">", then the src value between double quotes
        // inside it.
        String frame = AppUtils.substringBetween(AppUtils.substringBetween(page, "<iframe", ">"), "src=\"", "\"");
        // With no iframe src the WebView stays empty, while the description and picture are still
        // shown.
        if (!frame.isEmpty()) {
            String url = activity.getIntent().getStringExtra("url");
            // The framed page fetches its download link by script.
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.loadUrl("http" + AppUtils.substringBetween(url, "http", ".com/") + ".com" + frame);
        }
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(activity, "加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
