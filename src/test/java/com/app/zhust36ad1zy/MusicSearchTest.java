package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityMusicKgBinding;
import com.app.zhust36ad1zy.databinding.ActivityMusicNetEaseBinding;
import com.app.zhust36ad1zy.databinding.ActivityMusicQqBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.MusicHandlers;
import stubs.StandInServer;

/** The Kugou, NetEase and QQ searches: keyword → rows → a row's song, details, quality and download. */
@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest {
    /**
     * Every song these searches play or download resolves to this URL. The download tasks below
     * must carry it.
     */
    private static final String SONG = "http://localhost/music/song.mp3";
    /**
     * JUnit makes a new instance for each test, so start() runs once per test.
     */
    private final StandInServer server = StandInServer.start();

    @Before
    public void setUp() throws Exception {
        ShortVideoActivityTest.forgetSnackbars();
        // Every MediaPlayer source reports 60000 ms with no preparation delay, so prepare and
        // start succeed at once for any URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // With earlier requests cleared, requests() index 0, 1 and 2 below are this test's search,
        // play and "more" requests in that order.
        server.clearRequests();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null typeface counts as not bold.
     */
    private static boolean bold(View row) {
        Typeface typeface = ((TextView) row.findViewById(R.id.name)).getTypeface();
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    /** Picks row position of a dropdown as its popup does (DropdownItemClickListener's default branch). */
    private static void pick(MaterialAutoCompleteTextView dropdown, int position) {
        // A fresh View stands for the clicked row, and the position also serves as the id.
        new DropdownItemClickListener(dropdown, -1).onItemClick(null, new View(dropdown.getContext()), position, position);
    }

    /** Checks row `which` of the latest single-choice dialog and presses its positive button. */
    private static AlertDialog choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click checks that row of the single-choice list. The positive button then acts on
        // the checked row.
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The quality dialog's "下载" queues the song to the 音频 folder; the snackbar's 前往 opens the manager. */
    private static void download(Activity activity, ViewGroup root, String quality, String name) throws InterruptedException {
        // Other dialogs, such as loading, can be the latest one first, so this waits until the
        // newest shown dialog is titled 音质选择.
        ShortVideoActivityTest.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && "音质选择".equals(title(ShadowDialog.getLatestDialog())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(quality, dialog.getListView().getAdapter().getItem(0));
        // Snapshot of the task list; the new task must not be in it.
        List<AbsEntity> before = Aria.download(activity).getTotalTaskList();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a task on the same path (an earlier test's) is replaced by the new one
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        // The new task is the last one in the list.
        DownloadEntity task = (DownloadEntity) tasks.get(tasks.size() - 1);
        assertFalse(before.contains(task));
        assertEquals(SONG, task.getUrl());
        assertEquals("音乐", task.getStr());
        // The file lands in <app_name>/音频/. The name depends on the screen: "晴天-周杰伦.mp3" from
        // Kugou, "晴天" from NetEase and QQ.
        assertTrue(task.getFilePath(), task.getFilePath().endsWith("/" + activity.getString(R.string.app_name) + "/音频/" + name));
        // The snackbar is attached under root, so it is found among root's children and its
        // action, 前往, is clicked.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                root.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            }
        }
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kugouSearchPlaysARowAndDownloadsFromItsMore() throws Exception {
        MusicKgActivity_tmp activity = open(MusicKgActivity_tmp.class);
        ActivityMusicKgBinding b = activity.binding;
        // Row 2 of the quality dropdown is flac, and the search request then carries quality=flac.
        pick(b.textInputEditText2, 2);
        assertEquals("flac", b.textInputEditText2.getText().toString());
        b.textInputEditText1.setText("晴天");
        b.button1.performClick();
        ShortVideoActivityTest.await(() -> activity.list.size() == 2);
        // The first request is the search: type=json, the quality, num=50, then the keyword.
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("www.hhlqilongzhu.cn/api/dg_kugouSQ.php?type=json&quality=flac&num=50&msg="));
        assertEquals("晴天娃娃", text(row(b.rv, 1), R.id.name));
        assertEquals("小蓓蕾组合", text(row(b.rv, 1), R.id.content));

        // a row: its song (n = row + 1) plays in a dialog; closing the dialog stops it
        row(b.rv, 1).performClick();
        ShortVideoActivityTest.await(() -> activity.player.isPlaying());
        // Row 1 asks n=2, since n is the row plus one.
        assertTrue(server.requests().get(1).contains("&n=2&msg="));
        AlertDialog player = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("晴天娃娃", title(player));
        player.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.player.isPlaying());

        // its "more": the same song from the adapter's host, offered for download
        row(b.rv, 0).findViewById(R.id.more).performClick();
        download(activity, b.getRoot(), "flac", "晴天-周杰伦.mp3");
        assertTrue(server.requests().get(2).startsWith("www.music-api.example/api/dg_kugouSQ.php?type=json&quality=flac&num=50&n=1&msg="));
    }

    @Test
    public void netEaseSearchPlaysShowsDetailsAndDownloadsAtTheChosenQuality() throws Exception {
        MusicNetEaseActivity activity = open(MusicNetEaseActivity.class);
        ActivityMusicNetEaseBinding b = activity.binding;
        pick(b.textInputEditText2, 3);
        // NetEase keeps the picked level in option; row 3 is "lossless".
        assertEquals("lossless", activity.option);
        b.textInputEditText1.setText("周杰伦");
        b.fab.performClick();
        ShortVideoActivityTest.await(() -> activity.list.size() == 3);
        assertEquals("七里香", text(row(b.rv, 1), R.id.name));
        assertEquals("周杰伦", text(row(b.rv, 1), R.id.content));

        row(b.rv, 1).performClick();
        ShortVideoActivityTest.await(() -> activity.player.isPlaying());
        assertEquals(View.VISIBLE, b.bottom.getVisibility());
        assertEquals("七里香", b.nameOne.getText().toString());
        // Tapping the play card pauses the song shown in the bottom bar.
        b.playCard.performClick();
        assertFalse(activity.player.isPlaying());

        // "more" → 歌曲详情: the detail asked at the chosen level; its 关闭 closes it and the menu let the row go
        row(b.rv, 0).findViewById(R.id.more).performClick();
        // In NetEase's "more" menu, row 1 is 歌曲详情 and row 2 is 下载.
        choose(1);
        assertEquals(null, activity.moreItem);
        ShortVideoActivityTest.await(() -> "晴天".equals(title(ShadowDialog.getLatestDialog())));
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(detail).contains("音质：lossless"));
        ((ViewGroup) detail.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0).performClick();
        assertFalse(detail.isShowing());

        // "more" → 下载
        row(b.rv, 0).findViewById(R.id.more).performClick();
        choose(2);
        // The quality row reads the level followed by the size in brackets, e.g.
        // "lossless(4.2MB)".
        download(activity, b.coordinator, "lossless(4.2MB)", "晴天");
    }

    @Test
    public void qqSearchShowsDetailsAndDownloadsThePlayingSong() throws Exception {
        MusicQQActivity activity = open(MusicQQActivity.class);
        ActivityMusicQqBinding b = activity.binding;
        b.textInputEditText1.setText("晴天");
        b.fab.performClick();
        ShortVideoActivityTest.await(() -> activity.list.size() == 2);
        assertEquals("晴天娃娃", text(row(b.rv, 1), R.id.name));
        // the row marked as current shows its name in bold
        activity.adapter.setSelection(1);
        assertTrue(bold(row(b.rv, 1)));
        assertFalse(bold(row(b.rv, 0)));

        row(b.rv, 0).findViewById(R.id.more).performClick();
        // In QQ's "more" menu, row 0 plays the song and row 1 shows the details.
        choose(1);
        ShortVideoActivityTest.await(() -> "晴天".equals(title(ShadowDialog.getLatestDialog())));
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("专辑：叶惠美"));
        ShadowDialog.getLatestDialog().dismiss();

        row(b.rv, 0).findViewById(R.id.more).performClick();
        choose(0);
        ShortVideoActivityTest.await(() -> activity.player.isPlaying());
        // downCard downloads the song now playing, the one started from row 0.
        b.downCard.performClick();
        download(activity, b.coordinator, "128(4.2MB)", "晴天");
    }

    @Test
    public void emptyKeywordNoMatchAndFailedSearchShowTheScreensMessages() throws Exception {
        MusicNetEaseActivity netEase = open(MusicNetEaseActivity.class);
        netEase.binding.fab.performClick();
        // An empty keyword sets the field error and sends no request.
        assertEquals("请输入歌名或歌手", String.valueOf(netEase.binding.textInputLayout1.getError()));
        netEase.binding.textInputEditText1.setText("无此歌曲");
        netEase.binding.fab.performClick();
        ShortVideoActivityTest.await(() -> !loading().isShowing());
        assertEquals("没有找到相关歌曲", ShadowToast.getTextOfLatestToast());

        MusicKgActivity_tmp kugou = open(MusicKgActivity_tmp.class);
        kugou.binding.button1.performClick();
        assertEquals("请输入歌名或歌手", String.valueOf(kugou.binding.textInputLayout1.getError()));
        // Only NetEase's "无此歌曲" search reached the server; Kugou's empty keyword added none.
        assertEquals(1, server.requests().size());

        // Kugou's host answers 500 and QQ's search answers non-JSON. Both must end in a toast
        // starting with 搜索失败.
        server.handle("www.hhlqilongzhu.cn", "/api/dg_kugouSQ.php", exchange -> StandInServer.send(exchange, 500, "text/plain", "down".getBytes()));
        server.handle("localhost", "/music/qq/search", exchange -> StandInServer.send(exchange, 200, "text/plain", "<html>".getBytes()));
        try {
            kugou.binding.textInputEditText1.setText("晴天");
            kugou.binding.button1.performClick();
            ShortVideoActivityTest.await(() -> !loading().isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("搜索失败"));

            MusicQQActivity qq = open(MusicQQActivity.class);
            qq.binding.textInputEditText1.setText("晴天");
            qq.binding.fab.performClick();
            ShortVideoActivityTest.await(() -> !loading().isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("搜索失败"));
            assertTrue(qq.list.isEmpty());
        } finally {
            // The server is shared by the test, so the usual music handlers are put back even when
            // an assertion fails.
            MusicHandlers.register(server);
        }
    }

    private static AlertDialog loading() {
        // The static loading dialog the searches show while a request runs.
        return com.app.zhust36ad1zy.utils.AppUtils.loadingDialog;
    }

    private static String title(Dialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // Returns "" when the dialog has no title view.
        return title == null ? "" : title.getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void itemClickListener2AndActivityDismissListenerReachTheirScreens() throws Exception {
        MusicKgActivity_tmp kugou = open(MusicKgActivity_tmp.class);
        // Kind 0 sets Kugou's quality index from the position. Kind 1 sets NetEase's option, where
        // position 4 is "hires".
        new DropdownItemClickListener(kugou, 0).onItemClick(null, null, 1, 1);
        assertEquals(1, MusicKgActivity_tmp.getQualityIndex(kugou));
        MusicNetEaseActivity netEase = open(MusicNetEaseActivity.class);
        new DropdownItemClickListener(netEase, 1).onItemClick(null, null, 4, 4);
        assertEquals("hires", netEase.option);

        // the default: a dropdown's own pick writes the text and reaches the dropdown's listener
        pick(kugou.binding.textInputEditText2, 2);
        assertEquals("flac", kugou.binding.textInputEditText2.getText().toString());
        assertEquals(2, MusicKgActivity_tmp.getQualityIndex(kugou));

        netEase.moreItem = new java.util.HashMap();
        // Kinds 1 and 2 clear the screen's moreItem; kind 0 stops Kugou's player.
        new ActivityDismissListener(1, netEase).onDismiss(null);
        assertEquals(null, netEase.moreItem);
        MusicQQActivity qq = open(MusicQQActivity.class);
        qq.moreItem = new java.util.HashMap();
        new ActivityDismissListener(2, qq).onDismiss(null);
        assertEquals(null, qq.moreItem);
        kugou.player.setDataSource(SONG);
        kugou.player.prepare();
        kugou.player.start();
        assertTrue(kugou.player.isPlaying());
        new ActivityDismissListener(0, kugou).onDismiss(null);
        assertFalse(kugou.player.isPlaying());
    }
}
