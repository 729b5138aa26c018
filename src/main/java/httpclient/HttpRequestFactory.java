package httpclient;

import httprequest.RequestBuilder;

public final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    public static RequestBuilder newRequest() {
        // A new builder on every call; none is shared between requests.
        return new RequestBuilder();
    }
}
