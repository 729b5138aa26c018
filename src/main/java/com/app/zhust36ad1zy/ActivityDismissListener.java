/*
 * Runs cleanup when a dialog is dismissed, choosing what to do by the index given at construction.
 * Most cases forward the dialog to a static handler on the matching activity or fragment. Cases 3
 * and 4 work inline: they reset a fragment's player and remove that fragment's runnable from its
 * handler, so queued work is dropped once the dialog closes. In those two cases the target must be
 * a TargetHolder whose inner target is the fragment or its holder.
 */
package com.app.zhust36ad1zy;

import android.content.DialogInterface;

import com.app.zhust36ad1zy.fragment.MusicOneFragment;
import com.app.zhust36ad1zy.fragment.MusicTwoFragment;
import com.app.zhust36ad1zy.fragment.MusicTwoFragmentHolder;
import com.app.zhust36ad1zy.fragment.SniffAudioFragment;
import com.app.zhust36ad1zy.fragment.TargetHolder;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final Object target;

    public ActivityDismissListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (index) {
            case 0:
                MusicKgActivity_tmp.onDialogDismiss((MusicKgActivity_tmp) target, dialogInterface);
                break;
            case 1:
                MusicNetEaseActivity.onDialogDismiss((MusicNetEaseActivity) target, dialogInterface);
                break;
            case 2:
                MusicQQActivity.onDialogDismiss((MusicQQActivity) target, dialogInterface);
                break;
            case 3: {
                // 重置播放器并移除待执行的回调
                MusicOneFragment fragment = (MusicOneFragment) ((TargetHolder) target).target;
                MusicOneFragment.getPlayer(fragment).reset();
                MusicOneFragment.getHandler(fragment).removeCallbacks(MusicOneFragment.getRunnable(fragment));
                break;
            }
            case 4: {
                // Case 4 is wrapped one level deeper: TargetHolder holds a MusicTwoFragmentHolder,
                // whose fragment field is the MusicTwoFragment used for both the player and the
                // handler.
                MusicTwoFragmentHolder holder = (MusicTwoFragmentHolder) ((TargetHolder) target).target;
                MusicTwoFragment.getPlayer(holder.fragment).reset();
                MusicTwoFragment fragment = holder.fragment;
                MusicTwoFragment.getHandler(fragment).removeCallbacks(MusicTwoFragment.getRunnable(fragment));
                break;
            }
            // Any index other than 0 to 4 expects the target to be the SniffAudioFragment itself,
            // not a TargetHolder.
            default:
                SniffAudioFragment.onDialogDismiss((SniffAudioFragment) target, dialogInterface);
                break;
        }
    }
}
