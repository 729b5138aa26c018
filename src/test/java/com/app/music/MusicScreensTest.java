package com.app.music;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.databinding.FragmentPlaylistAllBinding;
import com.app.zhust36ad1zy.fragment.MusicTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.StandInServer;

/** The listener kinds that reach the music and movie screens: tab buttons, the top list, the song and movie sheets, a hot song's link. */
@RunWith(RobolectricTestRunner.class)
public class MusicScreensTest {

    @Before
    public void setUp() {
        StandInServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void tabsMoveThePagerAndTheTopListsSongsOpenTheirSheet() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        Fragment pages = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Tab 2 moves the pager to page 2 and sets its label in bold.
        row(activity.binding.tabs, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((FragmentPlaylistAllBinding) ((com.app.zhust36ad1zy.base.BaseFragment) pages).binding).viewPager.getCurrentItem());
        assertEquals(Typeface.BOLD, ((TextView) row(activity.binding.tabs, 2)).getTypeface().getStyle());

        // The page at position 2 carries the ViewPager2 tag f2.
        MusicListFragment top = (MusicListFragment) pages.getChildFragmentManager().findFragmentByTag("f2");
        // The top list loads asynchronously, so the test waits for all seven rows.
        await(() -> top.binding.rv.getAdapter() != null && top.binding.rv.getAdapter().getItemCount() == 7);
        assertEquals("夜航船", ((TextView) row(top.binding.rv, 0).findViewById(R.id.song)).getText().toString());
        row(top.binding.rv, 0).performClick();
        // The sheet's subtitle shows the artist of the song in row 0.
        assertEquals("陈二", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.subtitle)).getText().toString());
        // primary plays row 0's song, whose id is s2.
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.player.isPlaying());
        assertEquals(DataSource.toDataSource("http://localhost/music/audio.wav?id=s2"), shadowOf(activity.player).getDataSource());
        row(top.binding.rv, 1).performClick();
        // secondary copies row 1's URL (id s4) and then dismisses the sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondary).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost/music/audio.wav?id=s4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(activity.binding.tabs, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hot page has tag f1 and exists once tab 1 has moved the pager there.
        MusicTwoFragment hot = (MusicTwoFragment) pages.getChildFragmentManager().findFragmentByTag("f1");
        await(() -> hot.binding.rv.getAdapter() != null && hot.binding.rv.getAdapter().getItemCount() == 4);
        row(hot.binding.rv, 1).performClick();
        // On this page a row tap plays straight away; the test waits because playback starts
        // asynchronously.
        await(() -> hot.player.isPlaying());
        // The title reads "song - artist".
        assertEquals("夜航船 - 陈二", hot.sheet.binding.title.getText().toString());
        hot.sheet.binding.close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close takes the hot page's player back to IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(hot.player).getState());
    }

    @Test
    public void aMoviesSheetPlaysIt() throws Exception {
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)).setup().get();
        // The movie list loads asynchronously, so the test waits for both rows.
        await(() -> activity.binding.rv.getAdapter() != null && activity.binding.rv.getAdapter().getItemCount() == 2);
        row(activity.binding.rv, 1).performClick();
        assertEquals("长夜", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        // primary hands the video URL to another app through ACTION_VIEW instead of playing it in
        // the app.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://localhost/shortvideo/video.mp4", play.getDataString());
        // The sheet is dismissed once the view intent has been sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
