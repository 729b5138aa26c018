/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb:agentweb-core, not served): the
 * platform chrome client, which AgentWeb's extends.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
