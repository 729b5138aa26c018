/*
 * Pauses progress updates while the user drags a playback Slider, and seeks the MediaPlayer on
 * release. mode decides how the fragment is found from target: 0 casts target's owner to
 * MusicOneFragment, 1 takes the owner as a MusicTwoCallback and uses its fragment, and any other
 * value casts target itself to SniffAudioFragment. Touch start turns progress sync off; touch stop
 * seeks first and then turns sync back on.
 */
package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;

/**
 * 统一的 Slider 拖动监听器
 */
public final class SliderSeekListener implements Slider.OnSliderTouchListener {

    public final int mode;
    /**
     * target must match mode, or the casts below throw ClassCastException.
     */
    public final Object target;
    public final MediaPlayer player;

    public SliderSeekListener(
            Object target,
            MediaPlayer player,
            int mode) {
        this.mode = mode;
        this.target = target;
        this.player = player;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        switch (mode) {
            case 0: { // MusicOne
                MusicOneFragment musicOne =
                        (MusicOneFragment) ((PlayerCallback) target).owner;

                MusicOneFragment.setProgressSync(musicOne, false);
                break;
            }

            case 1: { // MusicTwo
                MusicTwoFragment musicTwo =
                        ((MusicTwoCallback) (
                        (PlayerCallback) target
                        ).owner).fragment;

                MusicTwoFragment.setProgressSync(musicTwo, false);
                break;
            }

            default: { // Sniff
                SniffAudioFragment sniff =
                        (SniffAudioFragment) target;

                SniffAudioFragment.setProgressSync(sniff, false);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // The slider's float value is truncated for seekTo, which takes milliseconds; for example
        // 12345.9 seeks to 12345.
        int seekValue = (int) slider.getValue();
        player.seekTo(seekValue);

        switch (mode) {
            case 0: { // MusicOne
                MusicOneFragment musicOne =
                        (MusicOneFragment) ((PlayerCallback) target).owner;

                MusicOneFragment.setProgressSync(musicOne, true);
                break;
            }

            case 1: { // MusicTwo
                MusicTwoFragment musicTwo =
                        ((MusicTwoCallback) (
                        (PlayerCallback) target
                        ).owner).fragment;

                MusicTwoFragment.setProgressSync(musicTwo, true);
                break;
            }

            default: { // Sniff
                SniffAudioFragment sniff =
                        (SniffAudioFragment) target;

                SniffAudioFragment.setProgressSync(sniff, true);
                break;
            }
        }
    }
}
