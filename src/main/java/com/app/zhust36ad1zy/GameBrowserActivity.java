package com.app.zhust36ad1zy;

import android.os.Bundle;

/**
 * A game's page (the intent's "url", "image" for its download's icon) in the in-app browser; its
 * downloads go through GameDownloadListener to handleDownload, then to Aria and the download
 * manager as Web's do.
 */
public class GameBrowserActivity extends Web {
    /** The page shown last: GameDownloadListener calls handleDownload without an instance. */
    private static GameBrowserActivity current;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Set on create and again on every resume, so the static handleDownload reaches the page
        // in front.
        current = this;
        binding.webview.setDownloadListener(new GameDownloadListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older page does not drop a newer
        // one.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    public static void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // With no page open the download is dropped; userAgent and contentLength are not used.
        if (current != null) {
            current.download(url, contentDisposition, mimeType);
        }
    }
}
