package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.CloudDiskTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.StandInServer;

/**
 * Each folder tap must fetch that folder exactly once, and its file rows must carry the extras the
 * details screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {

    @Test
    public void folderTapListsThatFolderOnceAndItsFilesOpenUnderTheTab() throws Exception {
        StandInServer server = StandInServer.start();
        CloudDiskTab.loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the first row of the tab that CloudDiskTab.open returns starts the folder
        // screen. That intent is then fed to LanzouFolderActivity below.
        row(CloudDiskTab.open(main, 4).binding.rv, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        // Requests from the main screen's own loading are dropped here, so the check below sees
        // only the folder's fetch.
        server.clearRequests();
        ActivityController<LanzouFolderActivity> controller = Robolectric.buildActivity(LanzouFolderActivity.class, open).setup();
        LanzouFolderActivity folder = controller.get();
        AppListFragment list = (AppListFragment) folder.getSupportFragmentManager().findFragmentById(R.id.container);
        // b0sub1 holds no subfolder and one file.
        await(() -> rows(list) == 1);
        assertTrue(server.requests().contains("www.lanzoux.com/b0sub1"));

        // Shown again, the loaded folder is not fetched again.
        server.clearRequests();
        // Pausing and resuming shows the page again. The sleep between two idles gives any
        // background fetch time to reach the server, so a zero count means no request, not a late
        // one.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requests().size());

        row(list.binding.rv, 0).performClick();
        Intent details = shadowOf(folder).getNextStartedActivity();
        // The file row's extras carry its link, its name and a position. Position is 1 although
        // row 0 was tapped.
        assertEquals("http://www.lanzoux.com/ibbb1", details.getStringExtra("url"));
        assertEquals("子应用", details.getStringExtra("title"));
        assertEquals(1, details.getIntExtra("position", -1));
    }
}
