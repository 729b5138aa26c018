package sink;

import android.support.v4.media.OutlinedHelpers;

import java.util.Map;

import httpcall.RequestCall;

/** A GET of url with params added to its query and the given headers. */
public class HttpGetBuilder {
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetBuilder(String url, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        // params and headers are kept by reference, so changes made before build() reach the
        // request.
        this.params = params;
        this.headers = headers;
    }

    public RequestCall build() {
        return OutlinedHelpers.get(url, params, headers);
    }
}
