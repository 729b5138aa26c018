package android.support.v4.media;

import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import httpcall.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Static helpers shared by many call sites.
 */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** A GET of url with params added to its query and the given headers (either may be null). */
    public static RequestCall get(String url, Map<String, String> params, Map<String, String> headers) {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, so a bad url
        // fails here before any request is built.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            // Values are added, not set, so a key already in url's query gets a second entry.
            params.forEach(urlBuilder::addQueryParameter);
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (headers != null) {
            // addHeader keeps earlier values of the same name rather than replacing them.
            headers.forEach(request::addHeader);
        }
        return new RequestCall(request.build());
    }

    /** Shows map.get(key) in textView. */
    public static void showValue(Map<String, Object> map, String key, TextView textView) {
        // String.valueOf turns a missing key or a null value into the text "null".
        textView.setText(String.valueOf(map.get(key)));
    }

    // A new StringBuilder that starts with s.
    public static StringBuilder newStringBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    /** The options every image load shares; the builder comes back for into(). */
    public static <T> RequestBuilder<T> withImageOptions(RequestBuilder<T> request) {
        return request;
    }

    /** A load of map.get(key); callers cast it to the builder type they use. */
    public static Object loadValue(Map<String, Object> map, String key, RequestManager manager) {
        return manager.load(map.get(key));
    }

    // prefix + n + suffix.
    public static String wrapNumber(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    // a + b.
    public static String concat(String a, String b) {
        return a + b;
    }

    // The text of sb followed by n and then s.
    public static String appendNumber(StringBuilder sb, String s, int n) {
        // n comes before s in the result, the reverse of the parameter order.
        return sb.append(n).append(s).toString();
    }
}
