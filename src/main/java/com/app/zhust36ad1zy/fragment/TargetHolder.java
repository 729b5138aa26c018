package com.app.zhust36ad1zy.fragment;

/** Carries the page a player sheet's dismiss listener acts on. */
public final class TargetHolder {
    /**
     * Either a fragment or a holder of one, as MusicTwoFragment wraps itself in
     * MusicTwoFragmentHolder.
     */
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
