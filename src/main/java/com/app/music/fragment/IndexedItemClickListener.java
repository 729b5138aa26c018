package com.app.music.fragment;

import android.view.View;

import com.app.music2.fragment.Music2ListCallback;
import com.app.music2.fragment.Music2TwoFragment;
import com.app.zhust36ad1zy.base.OnItemClickListener;

import java.util.HashMap;

/**
 * Kind 23 is the player's video-size event (target is the new size); kind 2 is a tap on the
 * music two play-list grid (target is its Music2ListCallback).
 */
public final class IndexedItemClickListener implements OnItemClickListener, util.ListenerInvocation {
    public final int kind;
    public final Object target;

    public IndexedItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used for kind 23: target must be a tasks.Task, or the cast throws.
     */
    @Override
    public void invoke(Object listener) {
        ((media.PlayerStateListener) listener).onVideoSizeChanged((tasks.Task) target);
    }

    /**
     * Used for kind 2: target must be a Music2ListCallback. A null item (the header cell) is
     * ignored by onPlaylistClick.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        Music2TwoFragment.onPlaylistClick(((Music2ListCallback) target).musicFragment, (HashMap<String, Object>) item);
    }
}
