package com.app.zhust36ad1zy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityWebBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;

import java.io.File;

/**
 * In-app browser: opens the intent's "url" in a WebView with a progress bar. A file the page offers
 * for download goes to Aria under the app's "软件" folder, named by "downloadFileName" when given,
 * with "image" as its icon, and the download manager opens.
 */
public class Web extends BaseActivity<ActivityWebBinding> {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebChromeClient(new WebProgressChromeClient(this));
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is updated each time a page finishes, including pages reached by back
                // navigation.
                binding.title.setText(view.getTitle());
            }
        });
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                download(url, contentDisposition, mimetype));
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }

    void download(String url, String contentDisposition, String mimetype) {
        String name = getIntent().getStringExtra("downloadFileName");
        // A blank or missing name falls back to one guessed from the URL, the Content-Disposition
        // header and the MIME type. Either way only its last path part is kept: "x/y.apk" saves as
        // "y.apk".
        if (name == null || name.trim().isEmpty()) {
            name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        }
        // Only the last part of the name is used, so a name with folders stays in the app folder.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra("image"))
                .setFilePath(AppUtils.getStoragePath() + "/" + getString(R.string.app_name) + "/软件/" + new File(name).getName())
                .create();
        // The download manager opens as soon as the task is created, without waiting for it to
        // start.
        startActivity(new Intent(context, DownActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the screen only when there is none.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.webview.destroy();
        super.onDestroy();
    }

    public static ProgressBar getProgressBar(Web web) {
        return web.binding.progressBar;
    }

    /** The cancel button of a dialog shown over the page: it closes the dialog. */
    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
