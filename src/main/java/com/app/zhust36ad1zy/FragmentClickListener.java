package com.app.zhust36ad1zy;

import android.view.View;

/**
 * One click listener class for many buttons; kind picks the handler and target is its owner.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target's type must match kind, or the casts throw; unknown kinds do nothing.
        switch (kind) {
            case 20:
                // The JSON catalogue page's route button.
                com.app.zhust36ad1zy.fragment.JsonAppListFragment.accessSwitchRouteClick(
                        (com.app.zhust36ad1zy.fragment.JsonAppListFragment) target, view);
                return;
            case 2:
            case 3:
                // The atlas list's button (AtlasCallback kinds 0 and 1): download every image.
                AtlasActivity.downloadAll(((AtlasCallback) target).activity);
                return;
            case 6:
                // The launcher's skip button, armed once the password passed.
                FirstActivity.openNextPage(((PasswordTextWatcher) target).activity);
                return;
            case 22:
                // "前往" on the download snackbar: the download manager.
                ((android.content.Context) target).startActivity(
                        new android.content.Intent((android.content.Context) target, DownActivity.class));
                return;
            case 15:
                // "前往" on the older short-video screen's download snackbar: the download manager.
                ShortVideoActivity_tmp activity = (ShortVideoActivity_tmp) ((ShortVideoHost) ((SniffCallback) target).target).activity;
                activity.startActivity(new android.content.Intent(activity, DownActivity.class));
                return;
            default:
        }
    }
}
