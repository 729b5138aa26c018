package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    /**
     * Its type must match the page or fragment named by index. A wrong pairing throws
     * ClassCastException when the dialog item is clicked.
     */
    public final Object target;

    public ActivityDialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Indexes 0 to 12 are explicit. 13 and every other unmatched value reach
        // JsonAppListFragment, so a new target must be given a case before the default.
        switch (index) {
            case 0:
                BuyerWelfareActivity.onSourceSelected((BuyerWelfareActivity) target, dialogInterface, i);
                break;
            case 1:
                JsonAppDetailsActivity.onLineSelected((JsonAppDetailsActivity) target, dialogInterface, i);
                break;
            case 2:
                MusicNetEaseActivity.onDialogItemClick((MusicNetEaseActivity) target, dialogInterface, i);
                break;
            case 3:
                MusicQQActivity.onDialogItemClick((MusicQQActivity) target, dialogInterface, i);
                break;
            case 4:
                QqBindActivity.onDialogItemClick((QqBindActivity) target, dialogInterface, i);
                break;
            case 5:
                RandomBeautiesActivity.onChoiceConfirmed((RandomBeautiesActivity) target, dialogInterface, i);
                break;
            case 6:
                SearchAppActivity.onDialogItemClick((SearchAppActivity) target, dialogInterface, i);
                break;
            case 7:
                SearchSoftwarePackageActivity.onDialogItemClick((SearchSoftwarePackageActivity) target, dialogInterface, i);
                break;
            case 8:
                ShortVideoActivity.onApiSelected((ShortVideoActivity) target, dialogInterface, i);
                break;
            case 9:
                ShortVideoActivity_tmp.onDialogItemClick((ShortVideoActivity_tmp) target, dialogInterface, i);
                break;
            case 10:
                VideoParseActivity.onDialogItemClick((VideoParseActivity) target, dialogInterface, i);
                break;
            case 11:
                VideoParseBrowserActivity.onDialogItemClick((VideoParseBrowserActivity) target, dialogInterface, i);
                break;
            case 12:
                AppListFragment.onRouteConfirmed((AppListFragment) target, dialogInterface, i);
                break;
            default:
                JsonAppListFragment.onRouteSelected((JsonAppListFragment) target, dialogInterface, i);
                break;
        }
    }
}
