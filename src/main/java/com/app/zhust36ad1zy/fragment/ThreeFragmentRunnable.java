package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentThreeBinding;

/**
 * Runnable wrapper that lets a fragment binding update be posted for later with a fixed choice
 * between two actions.
 */
public final class ThreeFragmentRunnable implements Runnable {
    public final int action;
    public final ThreeFragment fragment;
    public final FragmentThreeBinding binding;

    public ThreeFragmentRunnable(ThreeFragment fragment, FragmentThreeBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Action 0 updates the binding; every other value reloads it.
        switch (action) {
            case 0:
                ThreeFragment.updateBinding(fragment, binding);
                return;
            default:
                ThreeFragment.reloadBinding(fragment, binding);
        }

    }
}
