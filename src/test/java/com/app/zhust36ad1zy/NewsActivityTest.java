package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.zhust36ad1zy.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.StandInServer;

/** The news article: its picture under its title, or the error text that loads it again. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * JUnit makes a new instance for each test, so the server is started once per test.
     */
    private final StandInServer server = StandInServer.start();

    private NewsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class);
        // Without an id no extras are set, and the screen asks for today's article under its own
        // title.
        if (id != null) {
            intent.putExtra("id", id).putExtra("title", "一月五日");
        }
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAskedArticlesPictureUnderItsTitle() throws Exception {
        NewsActivity today = open(null);
        await(() -> today.binding.cover.getDrawable() != null);
        assertEquals("每日新闻", today.binding.content.getText().toString());
        assertEquals(View.VISIBLE, today.binding.page.getVisibility());
        assertFalse(AppUtils.progressDialog.isShowing());
        // The article's JSON and its picture share one name: "today", or the id that was asked.
        assertTrue(server.requests().containsAll(List.of("localhost/news/today.json", "localhost/news/today.png")));

        NewsActivity day = open("20240105");
        await(() -> day.binding.cover.getDrawable() != null);
        assertEquals("一月五日", day.binding.toolbar.getTitle().toString());
        assertEquals("一月五日", day.binding.content.getText().toString());
        assertTrue(server.requests().containsAll(List.of("localhost/news/20240105.json", "localhost/news/20240105.png")));
    }

    @Test
    public void aMissingArticleShowsTheErrorWhichLoadsAgain() throws Exception {
        // No article exists on the server for this id.
        NewsActivity activity = open("19990101");
        await(() -> activity.binding.error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.page.getVisibility());
        assertFalse(AppUtils.progressDialog.isShowing());

        server.clearRequests();
        activity.binding.error.performClick();
        // Tapping the error fetches only the JSON again. The wait ends once that single request is
        // made and the progress dialog has closed.
        await(() -> server.requests().size() == 1 && !AppUtils.progressDialog.isShowing());
        assertEquals(List.of("localhost/news/19990101.json"), server.requests());
    }
}
