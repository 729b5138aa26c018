package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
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
import java.util.function.BooleanSupplier;

import stubs.StandInServer;

/** The short-video screen: a pasted share link goes to the chosen parse API; a video link found in the answer plays. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    /**
     * LINK carries a query of its own, so the request line shows whether the pasted link was
     * encoded exactly once.
     */
    private static final String LINK = "https://v.example.com/s/abc?x=1";
    private static final String VIDEO = "http://localhost/shortvideo/video.mp4";

    /**
     * Each request is recorded as host and path with no scheme, for example
     * "localhost/shortvideo/video.mp4".
     */
    private final StandInServer server = StandInServer.start();
    private ShortVideoActivity activity;
    private ActivityShortVideoBinding binding;

    /**
     * The snackbar manager is one per process and holds its bars weakly: a bar left current by an earlier test would
     * queue the next one, which a collection can then drop before it shows. Each test starts as a fresh process does.
     */
    static void forgetSnackbars() throws ClassNotFoundException {
        // Setting the static field to null drops the whole manager, along with any bar it still
        // holds as current.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    @Before
    public void setUp() throws Exception {
        forgetSnackbars();
        // The tests below add to or edit FirstActivity.shortvideo_api in place, so the config is
        // applied afresh before each one.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        // Requests made while loading the config, or by an earlier test, would otherwise shift
        // requests().get(0).
        server.clearRequests();
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ShortVideoActivity.class, new Intent(app, ShortVideoActivity.class)).setup().get();
        binding = (ActivityShortVideoBinding) activity.binding;
    }

    /**
     * Polls at most 200 times, 25 ms apart, which is about 5 s. It idles the main looper each
     * round so that callbacks posted from network threads get to run.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Pastes LINK with the end icon, parses it and waits for the panel. */
    private void parse() throws InterruptedException {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", LINK));
        // The end icon is the paste action. After it the field holds LINK.
        binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        binding.fab.performClick();
        // The panel turns visible only once a video link has been found.
        await(() -> binding.linear.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pastedLinkIsParsedPlayedAndCopied() throws Exception {
        parse();
        assertEquals(LINK, binding.textInputEditText.getText().toString());
        // GET: the encoded link is in the query; each link of the answer is sniffed, the video one plays
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("localhost/shortvideo/parse?url=https"));
        assertTrue(server.requests().contains("localhost/shortvideo/video.mp4"));
        // mUrl is a private field of the player. Reading it checks what the player was given,
        // without playing anything.
        assertEquals(VIDEO, ReflectionHelpers.getField(binding.videoview, "mUrl"));
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());
        // The loading dialog is static in AppUtils and must be closed once the answer has been
        // handled.
        assertFalse(AppUtils.loadingDialog.isShowing());

        binding.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(VIDEO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAsksForAllFilesAccessFirstThenQueuesTheVideoAndOffersTheManager() throws Exception {
        parse();
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        int uid = activity.getApplicationInfo().uid;
        // MODE_ERRORED makes all-files access count as denied. The first tap on download then
        // shows the permission sheet instead of queuing.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The task list may already hold tasks from earlier tests, so counts are checked against
        // this baseline, not against zero.
        int before = Aria.download(activity).getTotalTaskList().size();

        binding.button2.performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("储存权限", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // The sheet's button1 only dismisses it and opens no settings screen.
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());

        binding.button2.performClick();
        sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button2).performClick();
        // Settings is started for a result, and it is the result that closes the sheet.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Access is granted before the result is delivered, so the handler sees it as allowed.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // the grant only closes the sheet: nothing was queued yet
        assertEquals(before, Aria.download(activity).getTotalTaskList().size());

        // With access allowed, this tap queues the video directly, with no sheet.
        binding.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(before + 1, tasks.size());
        DownloadEntity task = (DownloadEntity) tasks.get(tasks.size() - 1);
        assertEquals(VIDEO, task.getUrl());
        assertEquals("视频", task.getStr());
        // The path ends in app_name/视频/Video- followed by digits and dashes, then ".mp4".
        assertTrue(task.getFilePath(), task.getFilePath().matches(".*/" + activity.getString(R.string.app_name) + "/视频/Video-[0-9-]+\\.mp4"));

        // The bar is a direct child of the binding root, which is the only place snackbar()
        // searches.
        View bar = snackbar(binding.getRoot());
        assertEquals("已添加到下载列表", ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first direct child that is a SnackbarLayout. A bar nested deeper is not found
     * and fails the test.
     */
    private static View snackbar(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no snackbar");
    }

    @Test
    public void switchedToAPostApiSendsNoQueryAndAnAnswerWithoutLinkHidesThePanel() throws Exception {
        // A copy of the first entry, so that only the name, address and method differ. It is added
        // as a second choice.
        HashMap<String, Object> post = new HashMap<>(FirstActivity.shortvideo_api.get(0));
        post.put("名称", "接口二");
        post.put("网址", "http://localhost/shortvideo/fail");
        post.put("请求方式", "POST");
        FirstActivity.shortvideo_api.add(post);
        parse();

        shadowOf(activity).clickMenuItem(0);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choose.getListView().getCount());
        // Checking row 1 and then pressing OK picks the POST entry.
        choose.getListView().setItemChecked(1, true);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());

        // Drops the first parse's requests so that the list holds only this one.
        server.clearRequests();
        binding.fab.performClick();
        // The panel is still visible from the earlier parse, so waiting for INVISIBLE waits for
        // the failed answer.
        await(() -> binding.linear.getVisibility() == View.INVISIBLE);
        // A POST puts no query on the address. An answer without a link causes no sniffing
        // requests.
        assertEquals(List.of("localhost/shortvideo/fail"), server.requests());
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyInputIsRefusedAndAFailedRequestClosesTheLoading() throws Exception {
        binding.fab.performClick();
        assertEquals("输入不能为空", String.valueOf(binding.textInputLayout1.getError()));
        assertTrue(server.requests().isEmpty());
        binding.textInputEditText.setText(LINK);
        // Typing into the field clears its error state.
        assertFalse(binding.textInputLayout1.isErrorEnabled());

        // The entry is edited in place, and the chooser is confirmed with its choice unchanged.
        // The next parse then uses the edited address.
        FirstActivity.shortvideo_api.get(0).put("网址", "http://localhost/shortvideo/none");
        shadowOf(activity).clickMenuItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.fab.performClick();
        // The panel was never shown here, so the loading dialog closing is what marks the failed
        // answer.
        await(() -> !AppUtils.loadingDialog.isShowing());
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, binding.linear.getVisibility());
    }

    @Test
    public void backInFullScreenOnlyLeavesFullScreen() {
        binding.videoview.startFullScreen();
        // The first back only leaves full screen. The second one finishes the activity.
        activity.onBackPressed();
        assertFalse(binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGetApiGetsThePastedLinkOnceEncodedOnce() throws Exception {
        parse();
        // Uri.encode escapes ':', '/', '?' and '='. Encoding a second time would turn each '%'
        // into "%25", and this equality would fail.
        assertEquals("localhost/shortvideo/parse?url=" + Uri.encode(LINK), server.requests().get(0));
    }

    @Test
    public void downloadManagerMenuOpensTheManager() {
        // Menu item 1 opens the download manager with no extras.
        shadowOf(activity).clickMenuItem(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }
}
