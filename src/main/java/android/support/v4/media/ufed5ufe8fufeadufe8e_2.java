package android.support.v4.media;

import android.widget.TextView;

import httpcall.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Static helpers R8 outlined from many call sites.
 */
public final class ufed5ufe8fufeadufe8e_2 {
    private ufed5ufe8fufeadufe8e_2() {
    }

    /** A GET of url with params added to its query and the given headers (either may be null). */
    public static RequestCall ﺩذحﺽ(String url, Map<String, String> params, Map<String, String> headers) {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        if (params != null) {
            params.forEach(target::addQueryParameter);
        }
        Request.Builder request = new Request.Builder().url(target.build());
        if (headers != null) {
            headers.forEach(request::addHeader);
        }
        return new RequestCall(request.build());
    }

    /** Shows map.get(key) in textView. */
    public static void طكزﺹ(Map<String, Object> map, String key, TextView textView) {
        textView.setText(String.valueOf(map.get(key)));
    }

    // A new StringBuilder that starts with s.
    public static StringBuilder ﻕﺏﺭﺎ(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }
}
