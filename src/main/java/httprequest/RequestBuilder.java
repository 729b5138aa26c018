package httprequest;

import app.codec.first.HttpRequestBuilder;

/** The folder search's form POST (see app.codec.first.HttpRequestBuilder). */
public class RequestBuilder extends HttpRequestBuilder {
}
