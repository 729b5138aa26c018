/*
 * Routes a WebView download start to one of three handlers, chosen by the integer type given at
 * construction. It casts the stored target to the class that handler expects and passes every
 * download parameter through unchanged.
 */
package com.app.zhust36ad1zy;

import android.webkit.DownloadListener;

import com.app.zhust36ad1zy.fragment.WebFragment;

public final class ConfigurableListener implements DownloadListener {

    public final int type;

    public final Object target;

    public ConfigurableListener(int type, Object target) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDownloadStart(String url, String useragent, String contentDisposition, String mimetype, long contentLength) {

        // Type 0 goes to AppDetailsActivity and 1 to BrowserActivity; any other value, such as 2
        // or -1, goes to WebFragment. The target must be an instance of the class for its type, or
        // the cast throws ClassCastException when the download starts.
        switch (type) {
            case 0:
                AppDetailsActivity.onDownloadStart((AppDetailsActivity) target, url, useragent, contentDisposition, mimetype, contentLength);
                break;
            case 1:
                BrowserActivity.handleDownload((BrowserActivity) target, url, useragent, contentDisposition, mimetype, contentLength);
                break;
            default:
                WebFragment.downloadFile((WebFragment) target, url, useragent, contentDisposition, mimetype, contentLength);
        }
    }
}
