package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.zhust36ad1zy.fragment.CloudDiskTab;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.StandInServer;

/**
 * The details page reached from the cloud-disk tab: loading, sharing, the download choices and the
 * hot picks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    private StandInServer server;
    /** The tap on the cloud-disk tab's first file (应用一, entry 1 whose task is on). */
    private Intent open;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Config is loaded before MainActivity starts; later asserts read FirstActivity.config.
        CloudDiskTab.loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // open(main, 4) shows the cloud-disk tab, and the intent from tapping row 1 is kept for
        // every test.
        row(CloudDiskTab.open(main, 4).binding.rv, 1).performClick();
        open = shadowOf(main).getNextStartedActivity();
        // Setup's own requests are cleared, so each test sees only the fetches it triggers.
        server.clearRequests();
    }

    private AppDetailsActivity details(Intent intent) throws InterruptedException {
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        // Waiting ends when info fills or a toast appears, so a failed load returns as well.
        await(() -> activity.binding.info.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    /** Taps download and returns the choice dialog's view. */
    private Dialog choices(AppDetailsActivity activity) {
        activity.binding.download.performClick();
        // Idles so that the choice dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sharePageFillsTheDetailsAndFramesItsDownloadPage() throws Exception {
        AppDetailsActivity activity = details(open);

        // The share page itself is fetched, matched by host and path.
        assertTrue(server.requests().contains("www.lanzoux.com/iaaa1"));
        assertEquals("应用一", activity.binding.name.getText().toString());
        assertEquals("应用一：好用的工具 & 小助手", activity.binding.info.getText().toString());
        // The share path /iaaa1 becomes /fn?iaaa1 for the framed download page.
        assertEquals("http://www.lanzoux.com/fn?iaaa1", shadowOf(activity.binding.webview).getLastLoadedUrl());
        // The page's three files, drawn as hot picks.
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());

        activity.binding.share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the config value stored under 分享内容.
        assertEquals(FirstActivity.config.get("分享内容"),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadWaitsForTheTaskThenOffersBrowserCopyInAppAndQueuesTheFile() throws Exception {
        AppDetailsActivity activity = details(open);
        // While the task is not done, download sends the user to TaskActivity instead of offering
        // the choices.
        activity.binding.download.performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A file named after 任务标题 in filesDir counts as the task being done, which unlocks the
        // choices.
        assertTrue(new File(activity.getFilesDir(), String.valueOf(FirstActivity.config.get("任务标题"))).createNewFile());
        // medal opens the share URL in a browser.
        choices(activity).findViewById(R.id.medal).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.lanzoux.com/iaaa1", browser.getDataString());

        // athletic copies the share URL and confirms with a toast.
        choices(activity).findViewById(R.id.athletic).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.lanzoux.com/iaaa1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Floating opens the share URL in the in-app Web activity.
        choices(activity).findViewById(R.id.Floating).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.lanzoux.com/iaaa1", web.getStringExtra("url"));

        // The framed page's download link, reached in the WebView, is queued under 软件 by the app's name.
        shadowOf(activity.binding.webview).getDownloadListener()
                .onDownloadStart("http://www.lanzoux.com/file/demo.apk", "ua", "", "application/vnd.android.package-archive", 15);
        // Queuing a download also opens DownActivity.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        DownloadEntity task = null;
        // Finds the queued task by its URL among all of Aria's tasks.
        for (AbsEntity entity : Aria.download(activity).getTotalTaskList()) {
            if (entity instanceof DownloadEntity && ((DownloadEntity) entity).getUrl().equals("http://www.lanzoux.com/file/demo.apk")) {
                task = (DownloadEntity) entity;
            }
        }
        // The file is saved under 软件 and named after the app, not after the file name in the URL.
        assertTrue(task.getFilePath().endsWith("/软件/应用一.apk"));
    }

    @Test
    public void hotPickStaysUnderItsEntrysTaskGate() throws Exception {
        AppDetailsActivity activity = details(open);
        // A hot pick opens a details page for one of the three files on the share page.
        row(activity.binding.rv, 0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertTrue(pick.getStringExtra("url").matches("http://www\\.lanzoux\\.com/iaaa[123]"));

        AppDetailsActivity picked = details(pick);
        // The picked page still gates its download on the entry's task, so TaskActivity starts.
        picked.binding.download.performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(picked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingSharePageSaysSoAndFramesNothing() throws Exception {
        // No page exists at igone, so loading fails and a toast starting with 加载失败 appears.
        AppDetailsActivity activity = details(new Intent(open).putExtra("url", "http://www.lanzoux.com/igone"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
        assertEquals("", activity.binding.info.getText().toString());
        // After the failure, nothing is framed.
        assertEquals(null, shadowOf(activity.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void anEmptyListOpensTheDetailsWithoutHotPicks() throws Exception {
        // A list of "[]" gives no hot picks, so the hot section is hidden while the details still
        // load.
        AppDetailsActivity activity = details(new Intent(open).putExtra("list", "[]"));
        assertEquals("应用一", activity.binding.name.getText().toString());
        assertEquals(View.GONE, activity.binding.hot.getVisibility());
    }
}
