package app.codec.first;

import java.util.HashMap;

import network.HttpCall;
import okhttp3.FormBody;
import okhttp3.Request;

/** A form POST of params to url with the headers added; either map may be null. */
public class HttpRequestBuilder {
    /**
     * Public, so callers may set it directly; build() passes it to OkHttp unchecked.
     */
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    public HttpRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public HttpCall build() {
        FormBody.Builder form = new FormBody.Builder();
        // params and headers are public and may be set to null; a null map adds nothing.
        if (params != null) {
            params.forEach(form::add);
        }
        // The body is always a form, empty when params is, so every call is a POST.
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (headers != null) {
            headers.forEach(request::addHeader);
        }
        return new HttpCall(request.build());
    }
}
