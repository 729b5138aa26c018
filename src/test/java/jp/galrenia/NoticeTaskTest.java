package jp.galrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.zhust36ad1zy.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.StandInServer;

/** The notice the launcher shows at startup, fetched from the address in the notice_url setting. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTaskTest {

    /**
     * The server records the address without the scheme.
     */
    private static final String NOTICE = "localhost/notice.html";

    private final StandInServer server = StandInServer.start();
    private ExecutorService background;
    private Activity activity;
    private String url;

    @Before
    public void setUp() throws Exception {
        server.clearRequests();
        background = Executors.newSingleThreadExecutor();
        // AsyncTask work runs on one background thread that the test owns, so finishBackgroundWork
        // can drain it.
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        url = activity.getString(R.string.notice_url);
        // each test starts as a fresh process: show() has not run yet
        Field instance = NoticeTask.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new NoticeTask());
    }

    @After
    public void tearDown() {
        background.shutdownNow();
    }

    @Test
    public void showFetchesTheNoticeOnceAndAPageWithoutConfigShowsNothing() throws Exception {
        NoticeTask.show(activity, url);
        finishBackgroundWork();
        assertEquals(Collections.singletonList(NOTICE), server.requests());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The second show() must not reach the server again.
        NoticeTask.show(activity, url);
        finishBackgroundWork();
        assertEquals(1, server.requests().size());
    }

    @Test
    public void showAlwaysFetchesOnEveryCall() throws Exception {
        NoticeTask.showAlways(activity, url);
        NoticeTask.showAlways(activity, url);
        finishBackgroundWork();
        assertEquals(List.of(NOTICE, NOTICE), server.requests());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showLetsTheActivityGoOnceItIsDestroyed() throws Exception {
        // Both NoticeTask classes must let the activity go.
        List<BiConsumer<Activity, String>> shows = List.of(NoticeTask::show, jp.soltarix.NoticeTask::show);
        for (BiConsumer<Activity, String> show : shows) {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            WeakReference<Activity> shown = new WeakReference<>(controller.get());
            show.accept(controller.get(), url);
            finishBackgroundWork();
            controller.pause().stop().destroy();
            // This drops the test's own strong reference, leaving only the weak one.
            controller = null;
            // System.gc is only a request, so it is retried up to 20 times, about 1 s in all.
            for (int i = 0; i < 20 && shown.get() != null; i++) {
                System.gc();
                Thread.sleep(50);
            }
            assertNull(shown.get());
        }
    }

    /** Waits, bounded, for the fetches on the background thread, then runs their results on the main looper. */
    private void finishBackgroundWork() throws Exception {
        ExecutorService done = background;
        // The fresh executor is installed before the old one shuts down. Any task submitted in
        // between still finds a live executor.
        background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        done.shutdown();
        // shutdown lets queued fetches finish, and awaitTermination bounds the wait at 30 s.
        assertTrue("background work did not finish", done.awaitTermination(30, TimeUnit.SECONDS));
        // Results are delivered on the main looper, so it is idled after the fetches end.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
