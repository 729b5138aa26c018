package network;

import app.codec.first.HttpRequestBuilder;

public final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    /**
     * Each call returns a new builder; none is shared.
     */
    public static HttpRequestBuilder newRequestBuilder() {
        return new HttpRequestBuilder();
    }
}
