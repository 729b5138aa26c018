package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.StandInServer;

/**
 * The startup screen: config load, password gate, error dialog and countdown into MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.clearRequests();
        // config is static and shared across tests. Clearing it means each test loads it again and
        // the assertNull below reflects this run.
        FirstActivity.config = null;
    }

    /** Idles the main looper while the real startup timer and requests run, until the screen starts another. */
    static Intent awaitNext(Activity activity, long millis) throws InterruptedException {
        // The startup timer and requests run in real time. The main looper is idled every 50 ms so
        // their posted callbacks run. The method returns null if nothing starts within millis.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void startLoadsConfigAndCountsDownIntoMainScreen() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = awaitNext(first, 10000);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(server.requests().contains("localhost/config.json"));
        assertEquals("软件库", FirstActivity.config.get("界面二标题"));
        assertEquals("精选", FirstActivity.lanzou.get(0).get("标题"));
        assertEquals(4, FirstActivity.fourItem.size());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A tab tap goes through the menu callback to handleItemSelected, which selects the tab.
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        assertEquals(R.id.tab_disk, main.binding.navView.getSelectedItemId());
    }

    @Test
    public void passwordDialogHoldsOnWrongPasswordAndPassesTheRightOne() throws Exception {
        // The saved password under 密码 in prefs "sp" is "27".
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putString("密码", "27").commit();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping 2 then 8 enters "28", which is wrong.
        dialog.findViewById(R.id.two).performClick();
        dialog.findViewById(R.id.eight).performClick();

        // Even with the wrong password entered, tapping open and materialbutton1 must not get past
        // the dialog within 2.5 s.
        first.binding.open.performClick();
        first.binding.materialbutton1.performClick();
        assertNull(awaitNext(first, 2500));
        assertTrue(dialog.isShowing());

        // shan removes the last digit, leaving "2", and seven makes "27". The dialog closes as
        // soon as the digits match, with no confirm tap.
        dialog.findViewById(R.id.shan).performClick();
        dialog.findViewById(R.id.seven).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(awaitNext(first, 10000));
    }

    @Test
    public void failedConfigShowsTheErrorAndRetryOpensTheMainScreen() throws Exception {
        AtomicBoolean fail = new AtomicBoolean(true);
        byte[] config = Files.readAllBytes(Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json"));
        // The first config request gets a 500. getAndSet then flips the flag, so every later
        // request gets 200 with the real file.
        server.handle("localhost", "/config.json", exchange -> StandInServer.send(exchange,
                fail.getAndSet(false) ? 500 : 200, "application/json; charset=utf-8", config));
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // The countdown ends without a config: the page waits behind the error.
        assertNull(awaitNext(first, 4500));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("配置加载失败", ((TextView) error.findViewById(R.id.title)).getText().toString());
        assertNull(FirstActivity.config);

        error.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), awaitNext(first, 5000).getComponent().getClassName());
        // Exactly two fetches happen: the failed one and the one the retry button starts.
        assertEquals(2, server.requests().stream().filter("localhost/config.json"::equals).count());
    }
}
