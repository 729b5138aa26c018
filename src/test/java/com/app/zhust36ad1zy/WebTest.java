package com.app.zhust36ad1zy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;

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
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.StandInServer;

/** The in-app browser, opened the way the list pages open it: an Intent with "url" (and "image", "downloadFileName"). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private Application app;
    private String folder;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Clears tasks left by earlier tests so that get(0) and get(1) below are this test's own.
        // Idling lets the removal's posted work finish.
        Aria.download(app).removeAllTask(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Downloads land in storage path + "/" + app name + "/软件/".
        folder = AppUtils.getStoragePath() + "/" + app.getString(R.string.app_name) + "/软件/";
    }

    private Web open(String name) {
        // The "image" extra travels with the download and comes back as the task's getStr(),
        // checked as "视频" below.
        Intent intent = new Intent(app, Web.class).putExtra("url", "http://localhost/games/1.html").putExtra("image", "视频");
        if (name != null) intent.putExtra("downloadFileName", name);
        return Robolectric.buildActivity(Web.class, intent).setup().get();
    }

    @Test
    public void pageLoadsShowsProgressAndItsDownloadGoesToTheManager() throws Exception {
        Web web = open("工具.apk");
        ShadowWebView page = shadowOf(web.binding.webview);
        assertEquals("http://localhost/games/1.html", page.getLastLoadedUrl());
        WebChromeClient chrome = page.getWebChromeClient();
        chrome.onProgressChanged(web.binding.webview, 40);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        assertEquals(40, web.binding.progressBar.getProgress());
        chrome.onProgressChanged(web.binding.webview, 100);
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());

        // The content disposition is null, so the file name comes from "downloadFileName" when it
        // is given.
        page.getDownloadListener().onDownloadStart(DownActivityTest.TOOL, "ua", null, "application/vnd.android.package-archive", 49152);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
        DownActivity down = Robolectric.buildActivity(DownActivity.class, next).setup().get();
        AbsEntity task = Aria.download(down).getTotalTaskList().get(0);
        // Waits at most 400 × 25 ms = 10 s for state 1 before comparing the saved bytes with the
        // served file.
        for (int i = 0; i < 400 && task.getState() != 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, down.binding.recyclerview.getAdapter().getItemCount());
        assertEquals("视频", task.getStr());
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("stubs.dir"), "data/localhost/files/tool.apk")),
                Files.readAllBytes(Paths.get(folder + "工具.apk")));
    }

    /** Without "downloadFileName" the name comes from the link; a given name with folders stays in the app's folder. */
    @Test
    public void downloadNameIsGuessedOrKeptInsideTheAppFolder() {
        // No name is given, so "tool.apk" is taken from the link's last path segment.
        shadowOf(open(null).binding.webview).getDownloadListener().onDownloadStart(DownActivityTest.TOOL, "ua", null, "application/vnd.android.package-archive", 49152);
        // The "../" parts of the given name and the "?b" on the link both drop out, leaving folder
        // + "x.apk".
        shadowOf(open("../../x.apk").binding.webview).getDownloadListener().onDownloadStart(DownActivityTest.TOOL + "?b", "ua", null, "application/vnd.android.package-archive", 49152);
        List<AbsEntity> tasks = Aria.download(app).getTotalTaskList();
        assertEquals(folder + "tool.apk", ((DownloadEntity) tasks.get(0)).getFilePath());
        assertEquals(folder + "x.apk", ((DownloadEntity) tasks.get(1)).getFilePath());
    }
}
