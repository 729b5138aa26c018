package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.fragment.SniffWebFragment;

/**
 * The sniffer page a video link found on a web page is reported to (SniffCallback kinds 4 and 5).
 */
public class PageSniffCallback {
    /**
     * Fixed at construction. Found links are reported to this page.
     */
    public final SniffWebFragment page;

    public PageSniffCallback(SniffWebFragment page) {
        this.page = page;
    }
}
