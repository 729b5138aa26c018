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
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.music2.activity.Music2Activity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.StandInServer;

/** Music two: the playlist grid from its stand-in, a playlist's songs page by page, a failed load, a song's sheet. */
@RunWith(RobolectricTestRunner.class)
public class Music2ActivityTest {

    @Test
    public void theGridFillsAPlaylistPagesAndAFailedLoadSaysSo() throws Exception {
        StandInServer.start();
        // Every source reports a duration of 1000 ms and no preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Music2Activity activity = Robolectric.buildActivity(Music2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Music2Activity.class)).setup().get();
        RecyclerView grid = activity.playlists.binding.rv;
        // Playlists load asynchronously, so the test waits for all four items before checking
        // anything.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertFalse(AppUtils.loadingDialog.isShowing());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // The grid has three spans; item 0 takes all three as a full-width header, and the cards
        // take one each.
        assertEquals(3, layout.getSpanCount());
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(1));
        // Row 0 is the bare header TextView, while the cards hold their text in R.id.name.
        assertEquals("推荐歌单", ((TextView) row(grid, 0)).getText().toString());
        assertEquals("清晨歌单", ((TextView) row(grid, 1).findViewById(R.id.name)).getText().toString());

        row(grid, 1).performClick();
        // Idles the main looper so that the page switch posted by the click can run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The first page holds three songs; autoLoadMore fetches two more, which makes five.
        await(() -> activity.songs.songs.size() == 3);
        assertEquals("晴天小调", activity.songs.songs.get(0).get("SONGNAME"));
        activity.songs.binding.getRoot().autoLoadMore();
        await(() -> activity.songs.songs.size() == 5);
        assertEquals("晚灯", activity.songs.songs.get(4).get("SONGNAME"));

        // Row 4 is the last song loaded, the one that came with the second page.
        row(activity.songs.binding.rv, 4).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("晚灯", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // secondary copies that song's audio URL, which carries its id s7.
        sheet.findViewById(R.id.secondary).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost/music/audio.wav?id=s7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The sheet is opened again so that primary can start playback.
        row(activity.songs.binding.rv, 4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.player.isPlaying());

        // Playlist p9 fails to load; a toast says so, and the five songs already shown stay.
        Music2Activity.openPlaylist(activity, "p9");
        await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, activity.songs.songs.size());
        // Advances the main looper by one second so that pending delayed posts run before
        // teardown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
