package com.app.zhust36ad1zy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivitySniffWebBinding;
import com.app.zhust36ad1zy.fragment.SniffWebCallback;
import com.app.zhust36ad1zy.fragment.SniffWebFragment;

/**
 * The web resource sniffer: opens the page of extra "url" (else the setting sniff_url) in a WebView, and on the go
 * action the address typed in the field above it; every resource the page loads is asked for its type (motion tag 16)
 * and listed by SniffWebFragment below the page.
 */
public class SniffWebActivity extends BaseActivity<ActivitySniffWebBinding> {
    public SniffWebFragment fragment;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        fragment = new SniffWebFragment();
        // commitNow adds the fragment at once, before the first page load can report resources to
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this for every resource, off the UI thread. Each resource URL is
                // handed to the sniff with tag 16.
                new androidx.constraintlayout.motion.widget.MergedRunnables(16, new SniffWebCallback(fragment),
                        request.getUrl().toString()).run();
                // Returning null lets the WebView load the resource itself, so the page is not
                // changed by sniffing.
                return null;
            }
        });
        String url = getIntent().getStringExtra("url");
        binding.address.setText(url != null ? url : getString(R.string.sniff_url));
        binding.address.setOnEditorActionListener(new BaseActivityEditorActionListener(this, 3));
        // The page loads from the field's text, so the address shown is the one loaded.
        binding.webview.loadUrl(binding.address.getText().toString());
    }

    /** The address field's go action: the lists empty and the typed page loads. */
    static boolean onAddressEditorAction(SniffWebActivity activity, TextView v, int actionId, KeyEvent event) {
        // All three lists are emptied before the new page loads, so the old page's resources do
        // not mix with the new ones. The adapter is told after the clearing.
        activity.fragment.images.clear();
        activity.fragment.audios.clear();
        activity.fragment.videos.clear();
        activity.fragment.binding.rv.getAdapter().notifyDataSetChanged();
        // Only here is the address trimmed; the first load takes the field's text as set.
        activity.binding.webview.loadUrl(v.getText().toString().trim());
        // Returning true consumes the editor action.
        return true;
    }
}
