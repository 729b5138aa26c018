/*
 * Reacts to the end of MediaPlayer playback for a bottom-sheet dialog, chosen by type: 0 and 1
 * only dismiss the dialog, and any other value passes the dialog and player to
 * SniffAudioFragment.onAudioCompletion.
 */
package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// MediaPlayer 音频解析底部对话框 - 播放完成回调
public final class AudioDialogCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BottomSheetDialog dialog;

    public AudioDialogCompletionListener(BottomSheetDialog dialog, int type) { this.type = type; this.dialog = dialog; }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (type) {
	case 0:
	    dialog.dismiss();
	    break;
	case 1:
	    dialog.dismiss();
	    break;
	default:
	    {
		SniffAudioFragment.onAudioCompletion(dialog, mp);
		break;
	    }
        }
    }
}
