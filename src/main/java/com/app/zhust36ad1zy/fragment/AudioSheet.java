package com.app.zhust36ad1zy.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;

import com.app.music.notification.MediaControllerHolder;
import com.app.zhust36ad1zy.SheetClickListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.databinding.DialogAudioPlayerBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;

/**
 * The bottom sheet an audio page plays in: title, seek slider and previous / play-pause / next
 * buttons (MediaControlListener). The buttons act on this sheet's media session, whose controller
 * MediaControllerHolder hands out; the session drives the page's MediaPlayer. While sync is on,
 * progress moves the slider twice a second.
 */
public final class AudioSheet extends MediaSessionCompat.Callback {
    public final BottomSheetDialog dialog;
    public final DialogAudioPlayerBinding binding;
    public final MediaSessionCompat session;
    public final MediaPlayer player;
    /**
     * Bound to the main looper, so progress always touches the slider on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progress;
    public boolean sync = true;
    private final Runnable next;
    private final Runnable previous;

    /** closeKind is the SheetClickListener kind of the close button. */
    public AudioSheet(Context context, MediaPlayer player, int closeKind, Runnable next, Runnable previous) {
        this.player = player;
        this.next = next;
        this.previous = previous;
        dialog = new BottomSheetDialog(context);
        binding = DialogAudioPlayerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        session = new MediaSessionCompat(context, "audio");
        session.setCallback(this);
        session.setActive(true);
        binding.play.setOnClickListener(new MediaControlListener(2));
        binding.next.setOnClickListener(new MediaControlListener(4));
        binding.previous.setOnClickListener(new MediaControlListener(5));
        binding.close.setOnClickListener(new SheetClickListener(dialog, closeKind));
        progress = new Runnable() {
            @Override
            public void run() {
                if (sync && player.isPlaying()) {
                    // The Material Slider rejects a value above valueTo, and the position can run
                    // past the reported duration.
                    binding.slider.setValue(Math.min(player.getCurrentPosition(), binding.slider.getValueTo()));
                }
                // Reposts even while paused, so the slider follows again on resume; only
                // removeCallbacks stops the loop.
                handler.postDelayed(this, 500);
            }
        };
    }

    /** Shows the sheet and plays url from the start; prepared starts it (PlayerCallback). */
    public void play(String title, String url, MediaPlayer.OnPreparedListener prepared) {
        // Each play hands out this sheet's controller, so the last sheet played receives the
        // notification commands.
        MediaControllerHolder.getInstance().controller = session.getController();
        binding.title.setText(title);
        dialog.show();
        // start() posts progress again, so removing it here keeps repeated plays from running
        // several loops at once.
        handler.removeCallbacks(progress);
        // setDataSource is only allowed on an idle player; reset brings it back to idle from any
        // earlier track.
        player.reset();
        setState(PlaybackStateCompat.STATE_NONE);
        player.setOnPreparedListener(prepared);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The player is prepared: the slider spans the track, playback starts. */
    public void start() {
        // The value is zeroed before the range shrinks; otherwise a value of 200000 with a new
        // valueTo of 100000 would sit out of range.
        binding.slider.setValue(0);
        // getDuration can be -1 when unknown, and the slider needs valueTo above its start, so the
        // span is at least 1.
        binding.slider.setValueTo(Math.max(1, player.getDuration()));
        onPlay();
        handler.post(progress);
    }

    /** The page goes: progress stops and the session is released. */
    public void release() {
        // The loop is stopped before the session goes, so no tick runs against a released page.
        handler.removeCallbacks(progress);
        session.release();
    }

    private void setState(int state) {
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, state == PlaybackStateCompat.STATE_NONE ? 0 : player.getCurrentPosition(), 1f)
                .build());
        binding.play.setText(state == PlaybackStateCompat.STATE_PLAYING ? R.string.i11_pause : R.string.i11_play);
    }

    @Override
    public void onPlay() {
        player.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPause() {
        player.pause();
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void onSkipToNext() {
        next.run();
    }

    @Override
    public void onSkipToPrevious() {
        previous.run();
    }
}
