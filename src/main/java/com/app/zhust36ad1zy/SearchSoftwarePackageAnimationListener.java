/*
 * Attached to an animation, it sets the error card on the activity's binding to GONE in
 * onAnimationEnd, so the card disappears only after the animation has played; start and repeat
 * events are no-ops.
 */
package com.app.zhust36ad1zy;

import android.view.View;
import android.view.animation.Animation;

import com.app.zhust36ad1zy.databinding.ActivitySearchSoftwarePackageBinding;

/**
 * Hides the error card once its animation ends.
 */
public final class SearchSoftwarePackageAnimationListener implements Animation.AnimationListener {
    public final SearchSoftwarePackageActivity activity;

    public SearchSoftwarePackageAnimationListener(SearchSoftwarePackageActivity searchSoftwarePackageActivity) {
        this.activity = searchSoftwarePackageActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((ActivitySearchSoftwarePackageBinding) this.activity.binding).errorCard.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
