package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.adapter.NetEaseMoreClickListener;

/** The NetEase list's "more" listener: carries the screen whose menu opens. */
public final class NetEaseMoreClickHolder implements NetEaseMoreClickListener {
    /**
     * Set only by the constructor. The list's "more" click reaches the NetEase screen through it.
     */
    public final MusicNetEaseActivity owner;

    public NetEaseMoreClickHolder(MusicNetEaseActivity owner) {
        this.owner = owner;
    }
}
