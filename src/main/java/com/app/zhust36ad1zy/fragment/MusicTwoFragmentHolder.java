package com.app.zhust36ad1zy.fragment;

/** Carries the MusicTwoFragment whose player sheet is shown. */
public final class MusicTwoFragmentHolder {
    /**
     * Passed inside a TargetHolder to the sheet's dismiss listener.
     */
    public final MusicTwoFragment fragment;

    public MusicTwoFragmentHolder(MusicTwoFragment fragment) {
        this.fragment = fragment;
    }
}
