package app.codec.first;

import java.util.LinkedHashMap;

import network.HttpCall;
import okhttp3.Request;

/** A GET of url with the headers added. */
public class HttpRequest {
    public String url;
    /**
     * Insertion-ordered, so headers go out in the order added; a repeated name keeps one entry
     * with its last value.
     */
    public LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpCall build() {
        // url must be set first; Request.Builder.url throws for a null or unparsable url.
        Request.Builder request = new Request.Builder().url(url);
        headers.forEach(request::addHeader);
        return new HttpCall(request.build());
    }
}
