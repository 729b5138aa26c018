/*
 * Forwards every WebView download request, with all five arguments unchanged, to the static
 * GameBrowserActivity.handleDownload handler.
 */
package com.app.zhust36ad1zy;

import android.webkit.DownloadListener;

public final class GameDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        GameBrowserActivity.handleDownload(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
