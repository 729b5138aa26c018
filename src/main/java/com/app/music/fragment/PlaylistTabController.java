package com.app.music.fragment;

import com.app.zhust36ad1zy.base.BaseFragment;

// Switches the playlist page of the fragment whose tab buttons it serves.
public final class PlaylistTabController {
    /**
     * The fragment whose playlist page the tab buttons switch.
     */
    public final BaseFragment fragment;

    public PlaylistTabController(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
