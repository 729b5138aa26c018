package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityRandomBeautiesBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import stubs.StandInServer;

/** The random-video screen: plays the link the chosen API answers with, the next on refresh, and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {
    private static final String VIDEOS = "http://localhost/random/video/";

    /**
     * Each test gets its own StandInServer, and requests() lists what it was asked. The tests
     * assert on that list.
     */
    private final StandInServer server = StandInServer.start();
    private RandomBeautiesActivity activity;

    @Before
    public void setUp() throws Exception {
        // The config is applied before every test because tests below add to or edit the static
        // FirstActivity.randomBeauties_api.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        // Cleared after the config load, so apiRequests() holds only what the test itself causes.
        server.clearRequests();
        // each test starts as a fresh process: no click seen yet
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", -1000L);
    }

    private ActivityRandomBeautiesBinding start() {
        activity = Robolectric.buildActivity(RandomBeautiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RandomBeautiesActivity.class)).setup().get();
        return (ActivityRandomBeautiesBinding) activity.binding;
    }

    /** The requests to the api, without the player's own fetches of the video. */
    private List<String> apiRequests() {
        // The player fetches the .mp4 itself. Dropping those leaves one entry per API call.
        return server.requests().stream().filter(r -> !r.endsWith(".mp4")).collect(Collectors.toList());
    }

    /** Waits until the player plays a video whose link starts with folder; returns the link. */
    private static String awaitPlaying(ActivityRandomBeautiesBinding binding, String folder) throws InterruptedException {
        // mUrl is read by reflection and may be null. The (Object) cast picks valueOf(Object),
        // which turns null into "null", so startsWith is false instead of throwing.
        ShortVideoActivityTest.await(() -> String.valueOf((Object) ReflectionHelpers.getField(binding.videoview, "mUrl")).startsWith(folder));
        return ReflectionHelpers.getField(binding.videoview, "mUrl");
    }

    @Test
    public void startPlaysTheApisVideoAndRefreshLoadsTheNextButDropsAFastRepeat() throws Exception {
        ActivityRandomBeautiesBinding binding = start();
        awaitPlaying(binding, VIDEOS);
        assertEquals(List.of("localhost/random/video"), apiRequests());
        assertFalse(AppUtils.loadingDialog.isShowing());

        // Two seconds pass, so the first click gets past AppUtils' click interval. The second
        // click comes at the same instant and is dropped, which is why only 2 API requests are
        // expected, not 3.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Clearing the link makes awaitPlaying wait for the refreshed video instead of returning
        // on the one already playing.
        ReflectionHelpers.setField(binding.videoview, "mUrl", null);
        binding.button1.performClick();
        binding.button1.performClick();
        awaitPlaying(binding, VIDEOS);
        assertEquals(2, apiRequests().size());
    }

    @Test
    public void downloadDialogQueuesThePlayingVideo() throws Exception {
        ActivityRandomBeautiesBinding binding = start();
        String playing = awaitPlaying(binding, VIDEOS);
        // The task list may already hold tasks, so the test checks growth by one rather than an
        // absolute size.
        int before = Aria.download(activity).getTotalTaskList().size();
        binding.button2.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button, so the task and the toast exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(before + 1, tasks.size());
        DownloadEntity task = (DownloadEntity) tasks.get(tasks.size() - 1);
        assertEquals(playing, task.getUrl());
        assertEquals("视频", task.getStr());
        // The name is Video- followed by four digits, five dash-led two-digit groups and three
        // digits, under the app's 视频 folder.
        assertTrue(task.getFilePath(), task.getFilePath().matches(AppUtils.getStoragePath() + "/"
                + activity.getString(R.string.app_name) + "/视频/Video-\\d{4}(-\\d\\d){5}-\\d{3}\\.mp4"));
        assertEquals("已添加到下载列表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSwitchesTheApiToTheLolimiOneReadThroughTheVideoParserAndOpensTheDownloadManager() throws Exception {
        HashMap<String, Object> second = new HashMap<>();
        second.put("名称", "接口二");
        second.put("网址", "https://api.lolimi.cn/API/xjj/xjj.php");
        // A second API gives the chooser an index 1 to check.
        FirstActivity.randomBeauties_api.add(second);
        ActivityRandomBeautiesBinding binding = start();
        awaitPlaying(binding, VIDEOS);

        // Past the click interval again, so the menu's switch is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(0);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().setItemChecked(1, true);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        awaitPlaying(binding, "https://api.lolimi.cn/API/xjj/v/");
        // The lolimi API costs one request to xjj.php. The link it yields is the one under /v/
        // awaited above.
        assertEquals(List.of("localhost/random/video", "api.lolimi.cn/API/xjj/xjj.php"), apiRequests());

        shadowOf(activity).clickMenuItem(1);
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backInFullScreenOnlyLeavesFullScreen() throws Exception {
        ActivityRandomBeautiesBinding binding = start();
        // The first back only leaves full screen and keeps the screen open. The second back
        // finishes it.
        binding.videoview.startFullScreen();
        activity.onBackPressed();
        assertFalse(binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedAnswerClosesTheLoading() throws Exception {
        // This edits the static config map. setUp reapplies the file before the next test.
        FirstActivity.randomBeauties_api.get(0).put("网址", "http://localhost/random/none");
        start();
        ShortVideoActivityTest.await(() -> !AppUtils.loadingDialog.isShowing());
        assertEquals(List.of("localhost/random/none"), apiRequests());
    }
}
