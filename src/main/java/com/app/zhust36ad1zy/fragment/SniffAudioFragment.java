package com.app.zhust36ad1zy.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.ActivityDismissListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Plays a sniffed audio link (argument "url") in the player sheet; the page has no view of its
 * own and goes when the sheet is closed or the track ends.
 */
public class SniffAudioFragment extends Fragment {
    public final MediaPlayer player = new MediaPlayer();
    public AudioSheet sheet;

    public static SniffAudioFragment newInstance(String url) {
        SniffAudioFragment fragment = new SniffAudioFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no list to step through, next and previous both restart this one track.
        Runnable restart = () -> player.seekTo(0);
        sheet = new AudioSheet(requireContext(), player, 4, restart, restart);
        sheet.binding.slider.addOnSliderTouchListener(new SliderSeekListener(this, player, 2));
        sheet.dialog.setOnDismissListener(new ActivityDismissListener(5, this));
        player.setOnCompletionListener(new AudioDialogCompletionListener(sheet.dialog, 2));
        String url = requireArguments().getString("url");
        // The title is guessed from the URL's file name; playback starts as soon as the track is
        // prepared.
        sheet.play(URLUtil.guessFileName(url, null, null), url, mp -> sheet.start());
    }

    public static void setProgressSync(SniffAudioFragment fragment, boolean sync) {
        fragment.sheet.sync = sync;
    }

    /** The sheet's close button. */
    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The track ended: the sheet closes. */
    public static void onAudioCompletion(BottomSheetDialog dialog, MediaPlayer mp) {
        dialog.dismiss();
    }

    /** The sheet closed: the player stops and the page goes. */
    public static void onDialogDismiss(SniffAudioFragment fragment, DialogInterface dialogInterface) {
        // Sheet first, then player, then the page is removed. Allowing state loss lets the removal
        // go through even after state has been saved.
        fragment.sheet.release();
        fragment.player.release();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
