package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import stubs.StandInServer;

/** The older short-video screen: back, paste and parse; each link of the answer is sniffed, a video one plays with copy and download. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTmpActivityTest {
    /**
     * The same link and video as in ShortVideoActivityTest.
     */
    private static final String LINK = "https://v.example.com/s/abc?x=1";
    private static final String VIDEO = "http://localhost/shortvideo/video.mp4";

    private final StandInServer server = StandInServer.start();
    /**
     * The older activity uses the same layout binding as the newer one.
     */
    private ShortVideoActivity_tmp activity;
    private ActivityShortVideoBinding binding;

    @Before
    public void setUp() throws Exception {
        // Shares the snackbar reset with ShortVideoActivityTest, for the same reason.
        ShortVideoActivityTest.forgetSnackbars();
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        server.clearRequests();
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ShortVideoActivity_tmp.class, new Intent(app, ShortVideoActivity_tmp.class)).setup().get();
        binding = (ActivityShortVideoBinding) activity.binding;
    }

    private void parse() throws InterruptedException {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", LINK));
        binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals(LINK, binding.textInputEditText.getText().toString());
        binding.fab.performClick();
        // Reuses the 5 s poll from ShortVideoActivityTest.
        ShortVideoActivityTest.await(() -> binding.linear.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pastedLinkIsSniffedPlayedCopiedAndDownloaded() throws Exception {
        parse();
        // the answer's two links are fetched for their type: the cover is a picture, the video plays
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("localhost/shortvideo/parse?url=https"));
        // Every link in the answer is fetched to learn its type, the picture included.
        assertTrue(server.requests().containsAll(List.of("localhost/images/placeholder.png", "localhost/shortvideo/video.mp4")));
        assertEquals(VIDEO, ReflectionHelpers.getField(binding.videoview, "mUrl"));
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());

        binding.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(VIDEO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Counted from a baseline, because tasks queued by other tests stay in the list.
        int before = Aria.download(activity).getTotalTaskList().size();
        binding.button2.performClick();
        // The tap's queued work has to run before the task list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(before + 1, tasks.size());
        DownloadEntity task = (DownloadEntity) tasks.get(tasks.size() - 1);
        assertEquals(VIDEO, task.getUrl());
        assertEquals("视频", task.getStr());
        assertTrue(task.getFilePath(), task.getFilePath().matches(".*/" + activity.getString(R.string.app_name) + "/视频/Video-[0-9-]+\\.mp4"));
        View bar = snackbar(binding.getRoot());
        assertEquals("已添加到下载列表", ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The toolbar's navigation button is its ImageButton child. Clicking it finishes the
        // screen.
        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            if (binding.toolbar.getChildAt(i) instanceof ImageButton) binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoDownloadsInTheSameSecondKeepTheirOwnFiles() throws Exception {
        parse();
        int before = Aria.download(activity).getTotalTaskList().size();
        binding.button2.performClick();
        // The two taps are only 5 ms apart, so they fall in the same second almost every time.
        // Their file paths must still differ.
        Thread.sleep(5);
        binding.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(before + 2, tasks.size());
        // New tasks are appended in order, so indices before and before + 1 are the two just
        // queued.
        assertNotEquals(((DownloadEntity) tasks.get(before)).getFilePath(), ((DownloadEntity) tasks.get(before + 1)).getFilePath());
    }

    private static View snackbar(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no snackbar");
    }

    @Test
    public void emptyInputIsRefusedAndTheApiDialogSwitchesToAnApiThatFails() throws Exception {
        binding.fab.performClick();
        assertEquals("输入不能为空", String.valueOf(binding.textInputLayout1.getError()));
        assertTrue(server.requests().isEmpty());

        // The copy keeps the first entry's request method, so the failing address still gets the
        // link as a query.
        HashMap<String, Object> failing = new HashMap<>(FirstActivity.shortvideo_api.get(0));
        failing.put("名称", "接口二");
        failing.put("网址", "http://localhost/shortvideo/fail");
        FirstActivity.shortvideo_api.add(failing);
        shadowOf(activity).clickMenuItem(0);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choose.getListView().getCount());
        choose.getListView().setItemChecked(1, true);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());

        binding.textInputEditText.setText(LINK);
        binding.fab.performClick();
        // The panel is invisible from the start here, so waiting on its visibility would pass at
        // once. The wait is for the toast instead.
        ShortVideoActivityTest.await(() -> ShadowToast.showedToast("解析失败"));
        // The request line shows that the link went to the newly chosen address.
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("localhost/shortvideo/fail?url=https"));
        assertEquals(View.INVISIBLE, binding.linear.getVisibility());
    }
}
