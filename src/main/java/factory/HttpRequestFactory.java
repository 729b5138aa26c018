package factory;

import app.codec.first.HttpRequestBuilder;

public class HttpRequestFactory {
    public static HttpRequestBuilder create() {
        return new HttpRequestBuilder();
    }
}
