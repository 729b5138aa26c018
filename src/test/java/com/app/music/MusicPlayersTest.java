package com.app.music;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.session.MediaController;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.music.activity.MusicActivity;
import com.app.music.notification.MediaControllerHolder;
import com.app.zhust36ad1zy.fragment.MusicOneFragment;
import com.google.android.material.slider.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


import stubs.StandInServer;

/** The music screen's search page: a found song plays in its sheet, whose slider seeks and whose buttons act on the session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPlayersTest.RoutedTransport.class)
public class MusicPlayersTest {
    private MusicOneFragment page;

    /** Robolectric has no media-session service: the controller's transport calls reach the open sheet's session as the system would route them. */
    @Implements(MediaController.TransportControls.class)
    public static class RoutedTransport {
        /**
         * Each test sets this before pressing a sheet button; because it is static, it carries
         * over between tests.
         */
        static MediaSessionCompat.Callback session;

        @Implementation
        protected void play() {
            // If session is still null here, this throws, so set it before any transport call.
            session.onPlay();
        }

        @Implementation
        protected void pause() {
            session.onPause();
        }

        @Implementation
        protected void skipToNext() {
            session.onSkipToNext();
        }

        @Implementation
        protected void skipToPrevious() {
            session.onSkipToPrevious();
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Each source reports 1000 ms and no preparation delay, which is where the slider's max of
        // 1000 comes from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pages = activity.getSupportFragmentManager().findFragmentById(com.app.zhust36ad1zy.R.id.container);
        // ViewPager2 tags its pages "f" followed by the item id, so f0 is the first page, the
        // search page.
        page = (MusicOneFragment) pages.getChildFragmentManager().findFragmentByTag("f0");
        // Searching for "晴" is expected to find two songs, which the await below checks.
        page.binding.searchText.setText("晴");
        page.binding.search.performClick();
        await(() -> page.binding.rv.getAdapter() != null && page.binding.rv.getAdapter().getItemCount() == 2);
    }

    private void tapRow(int position) {
        row(page.binding.rv, position).performClick();
        // Idles so that the sheet and the playback started by the tap are settled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch is at half the height, so only x decides where on the slider it lands.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void aFoundSongPlaysAndTheSliderSeeks() throws Exception {
        tapRow(0);
        assertTrue(page.sheet.dialog.isShowing());
        assertEquals("晴天小调 - 林一", page.sheet.binding.title.getText().toString());
        assertTrue(page.player.isPlaying());
        assertEquals(DataSource.toDataSource("http://localhost/music/audio.wav?id=s1"), shadowOf(page.player).getDataSource());

        Slider slider = page.sheet.binding.slider;
        // valueTo matches the 1000 ms duration reported for every source.
        assertEquals(1000f, slider.getValueTo(), 0f);
        // Gives the slider a known width of 600 px, so that x = 300 falls at its middle.
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        slider.layout(0, 0, 600, slider.getMeasuredHeight());
        touch(slider, MotionEvent.ACTION_DOWN, 300);
        // sync is off while the finger is down and comes back on at release.
        assertFalse(page.sheet.sync);
        touch(slider, MotionEvent.ACTION_UP, 300);
        assertTrue(page.sheet.sync);
        shadowOf(Looper.getMainLooper()).idle();
        // 300 of 600 px is half of 1000, so about 500; the tolerance of 5 allows for padding.
        assertEquals(500f, slider.getValue(), 5f);
        // Release seeks the player to the slider's value.
        assertEquals((int) slider.getValue(), page.player.getCurrentPosition());

        page.sheet.binding.close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.sheet.dialog.isShowing());
        // Close takes the player back to IDLE, not merely paused.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(page.player).getState());
    }

    @Test
    public void theSheetButtonsToggleAndSkipOnTheSession() throws Exception {
        tapRow(0);
        // Routes transport calls to this sheet's session before any button is pressed.
        RoutedTransport.session = page.sheet;
        // play toggles, so while a song is playing this press pauses it and the session reports
        // STATE_PAUSED.
        page.sheet.binding.play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.player.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, MediaControllerHolder.getInstance().controller.getPlaybackState().getState());
        page.sheet.binding.play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.player.isPlaying());

        // next moves to the second song found; pressing it again wraps round to the first.
        page.sheet.binding.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴空 - 王三", page.sheet.binding.title.getText().toString());
        assertTrue(page.player.isPlaying());
        page.sheet.binding.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴天小调 - 林一", page.sheet.binding.title.getText().toString());
        // previous from the first song wraps to the last, whose id is s3.
        page.sheet.binding.previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource("http://localhost/music/audio.wav?id=s3"), shadowOf(page.player).getDataSource());
    }
}
