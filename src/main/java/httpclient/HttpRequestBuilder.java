package httpclient;

import app.codec.first.HttpRequest;

/** The details screen's GET (see app.codec.first.HttpRequest). */
public class HttpRequestBuilder extends HttpRequest {
}
