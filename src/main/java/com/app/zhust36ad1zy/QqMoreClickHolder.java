package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.adapter.QqMoreClickListener;

/** The QQ list's "more" listener: carries the screen whose menu opens. */
public final class QqMoreClickHolder implements QqMoreClickListener {
    /**
     * Set only by the constructor. The QQ list's "more" click reaches this screen through it.
     */
    public final MusicQQActivity owner;

    public QqMoreClickHolder(MusicQQActivity owner) {
        this.owner = owner;
    }
}
