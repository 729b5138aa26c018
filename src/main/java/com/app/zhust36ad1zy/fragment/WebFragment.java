package com.app.zhust36ad1zy.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** A web page in a tab; only the download hand-off of its WebView (ConfigurableListener) is called. */
public class WebFragment extends Fragment {

    /** A file the page offers is handed to the system to download. */
    public static void downloadFile(WebFragment fragment, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Only the URL is used. The user agent, disposition, type and length are ignored, and the
        // app that handles ACTION_VIEW for the link does the download.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
