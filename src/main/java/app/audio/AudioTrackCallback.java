/*
 * Routes stream events from an AudioTrack to the player. Both callbacks take the same path:
 * confirm the event came from the track of the AudioOutput now held in owner.target, then, if that
 * output has a listener and is playing, post message 2 to the player handler reached through the
 * renderer's wakeup listener.
 */
package app.audio;

import android.media.AudioTrack;

import com.app.main.Holder;

import check.Assertions;
import player.WakeupListener;
import visit.OutputListener;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
    public final Holder owner;

    public AudioTrackCallback(final Holder owner) {
        this.owner = owner;
    }

    // Wakes the playback thread when the track asks for more data.
    @Override
    public final void onDataRequest(final AudioTrack audioTrack, final int sizeInFrames) {
        // Asserts that the event belongs to the current output's track, so a track from an earlier
        // output fails the check.
        Assertions.checkState(audioTrack == ((AudioOutput)this.owner.target).audioTrack);
        final AudioOutput output = (AudioOutput)this.owner.target;
        final OutputListener listener = output.listener;
        if (listener != null && output.playing) {
            final WakeupListener wakeupListener = ((AudioRenderer)listener.owner).wakeupListener;
            if (wakeupListener != null) {
                wakeupListener.player.handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public final void onTearDown(final AudioTrack audioTrack) {
        // Same checks and message as onDataRequest, so teardown of the current track also wakes a
        // playing player.
        Assertions.checkState(audioTrack == ((AudioOutput)this.owner.target).audioTrack);
        final AudioOutput output = (AudioOutput)this.owner.target;
        final OutputListener listener = output.listener;
        if (listener != null && output.playing) {
            final WakeupListener wakeupListener = ((AudioRenderer)listener.owner).wakeupListener;
            if (wakeupListener != null) {
                wakeupListener.player.handler.sendEmptyMessage(2);
            }
        }
    }
}
