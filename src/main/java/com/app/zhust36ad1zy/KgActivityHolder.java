package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.adapter.KgMoreClickListener;

/** Carries the Kugou screen to its list's listeners: the row listener (owner) and the "more" button. */
public final class KgActivityHolder implements KgMoreClickListener {
    public final MusicKgActivity_tmp activity;
    /**
     * Set after construction, because the row listener is itself built from this holder; null
     * until then.
     */
    public MusicKgItemClickListener owner;

    public KgActivityHolder(MusicKgActivity_tmp activity) {
        this.activity = activity;
    }
}
