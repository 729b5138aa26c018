package network;

import httpcall.RequestCall;

import okhttp3.Request;

/** A built request (see httpcall.RequestCall); the name the search screen uses. */
public class HttpCall extends RequestCall {
    /**
     * Adds nothing to RequestCall; the request is passed through as given.
     */
    public HttpCall(Request request) {
        super(request);
    }
}
