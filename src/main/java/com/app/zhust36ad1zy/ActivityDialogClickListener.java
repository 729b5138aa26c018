/*
 * Routes a dialog click to a static handler on one of several activities or fragments, chosen by
 * the index fixed at construction. The target is stored as a plain Object and cast in onClick to
 * the class that matches the index. The caller must therefore pair each index with an instance of
 * that class, or the cast throws ClassCastException when the click happens. Any index outside 0 to
 * 12 falls to the default branch, which treats the target as a JsonAppListFragment.
 */
package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 12 pick fixed cases; every other value, including negatives, reaches the
     * JsonAppListFragment default.
     */
    public final int index;
    /**
     * Untyped receiver, cast in each case to the class that case's handler expects.
     */
    public final Object target;

    public ActivityDialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and which are passed through unchanged and never read here. Each handler
        // decides whether which is a list position or a button constant.
        switch (index) {
            case 0:
                BuyerWelfareActivity.onSourceSelected((BuyerWelfareActivity) target, dialogInterface, which);
                break;
            case 1:
                JsonAppDetailsActivity.onLineSelected((JsonAppDetailsActivity) target, dialogInterface, which);
                break;
            case 2:
                MusicNetEaseActivity.onDialogItemClick((MusicNetEaseActivity) target, dialogInterface, which);
                break;
            case 3:
                MusicQQActivity.onDialogItemClick((MusicQQActivity) target, dialogInterface, which);
                break;
            case 4:
                QqBindActivity.onDialogItemClick((QqBindActivity) target, dialogInterface, which);
                break;
            case 5:
                RandomBeautiesActivity.onChoiceConfirmed((RandomBeautiesActivity) target, dialogInterface, which);
                break;
            case 6:
                SearchAppActivity.onDialogItemClick((SearchAppActivity) target, dialogInterface, which);
                break;
            case 7:
                SearchSoftwarePackageActivity.onDialogItemClick((SearchSoftwarePackageActivity) target, dialogInterface, which);
                break;
            case 8:
                ShortVideoActivity.onApiSelected((ShortVideoActivity) target, dialogInterface, which);
                break;
            case 9:
                ShortVideoActivity_tmp.onDialogItemClick((ShortVideoActivity_tmp) target, dialogInterface, which);
                break;
            case 10:
                VideoParseActivity.onDialogItemClick((VideoParseActivity) target, dialogInterface, which);
                break;
            case 11:
                VideoParseBrowserActivity.onDialogItemClick((VideoParseBrowserActivity) target, dialogInterface, which);
                break;
            case 12:
                AppListFragment.onRouteConfirmed((AppListFragment) target, dialogInterface, which);
                break;
            default:
                JsonAppListFragment.onRouteSelected((JsonAppListFragment) target, dialogInterface, which);
                break;
        }
    }
}
