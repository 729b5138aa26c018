/*
 * Defers a ThreeFragment tool-row update: run() passes the fragment and binding captured at
 * construction to one of two static ThreeFragment methods, chosen by the stored code.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentThreeBinding;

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
        // Action 0 adds the tool rows; every other value reloads them.
        switch (action) {
            case 0:
                ThreeFragment.addToolRows(fragment, binding);
                return;
            default:
                // Any code other than 0, including negative ones, takes this path.
                ThreeFragment.reloadToolRows(fragment, binding);
        }

    }
}
