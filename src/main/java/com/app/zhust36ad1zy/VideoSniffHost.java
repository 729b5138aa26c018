package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.fragment.SniffWebFragment;

/**
 * A video sniff of a page's links (motion tag 11): each link's content type goes back to page.
 */
public final class VideoSniffHost extends PageSniffCallback {
    /**
     * This class has only a constructor; all its behavior is PageSniffCallback's.
     */
    public VideoSniffHost(SniffWebFragment page) {
        super(page);
    }
}
