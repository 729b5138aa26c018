/*
 * Routes a view click to a media command picked by an integer code fixed at construction. Codes 2,
 * 3, 6 and 7 toggle play and pause. Codes 4 and 8 skip to the next item. Code 5, and any code
 * outside 0 to 8, skips to the previous item. Code 1 hands the view to MovieHotAdapter, and 0 does
 * nothing. The listener keeps no controller of its own: each branch reads the controller from the
 * MediaControllerHolder singleton when the click happens, so the command goes to whatever
 * controller the holder has at that moment.
 */
package com.app.zhust36ad1zy.fragment;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.app.movie.adapter.MovieHotAdapter;

public final class MediaControlListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is never changed, so one instance always does the same
     * thing; negative values and values above 8 reach the default branch.
     */
    public final int action;

    /**
     * Stores the code only; no controller lookup happens until the first click.
     */
    public MediaControlListener(int action) { this.action = action; }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The break leaves the switch and nothing follows it, so a code 0 click has no
                // effect.
                break;
            case 1:
                // The view is passed on unchanged, and this listener does no media work for code
                // 1.
                MovieHotAdapter.handleViewClick(view);
                return;
            case 2:
                // Actions 2, 3, 6 and 7 share this toggle. When the state is NONE (0) or PAUSED
                // (2) it plays; when it is PLAYING (3) it pauses. Any other value leaves playback
                // untouched.
                if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    // Each condition calls getPlaybackState() again instead of reusing one value,
                    // so the state is read up to three times per click, and a change between reads
                    // is seen by the later tests.
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .pause();
                }
                // Without this return, control would fall into the code 3 branch and run the
                // toggle a second time on the same click.
                return;
            case 3:
                if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .pause();
                }
                return;
            case 4:
                // Codes 4 and 8 both call skipToNext on the holder's current transport controls
                // without checking the playback state.
                com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getTransportControls()
                        .skipToNext();
                return;
            case 5:
                // Skips back unconditionally; the default branch makes the same call.
                com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getTransportControls()
                        .skipToPrevious();
                return;
            case 6:
                if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .pause();
                }
                return;
            case 7:
                if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .play();
                } else if (com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    com.app.music.notification.MediaControllerHolder.getInstance().controller
                            .getTransportControls()
                            .pause();
                }
                return;
            case 8:
                com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getTransportControls()
                        .skipToNext();
                return;
            default:
                // Reached by every code not handled above, for example 9 or -1, which then behaves
                // like code 5.
                com.app.music.notification.MediaControllerHolder.getInstance().controller
                        .getTransportControls()
                        .skipToPrevious();
        }
    }
}
