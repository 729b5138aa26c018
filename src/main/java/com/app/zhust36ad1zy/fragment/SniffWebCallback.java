package com.app.zhust36ad1zy.fragment;

/**
 * A web sniffer's request (motion tag 16): the sniffed links go back to fragment.
 */
public class SniffWebCallback {
    public final SniffWebFragment fragment;

    public SniffWebCallback(SniffWebFragment fragment) {
        this.fragment = fragment;
    }
}
