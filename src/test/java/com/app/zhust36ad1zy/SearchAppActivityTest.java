package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.app.zhust36ad1zy.fragment.CloudDiskTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServer;

/** The folder search the 工具 tab opens for the config's cloud-disk folder. */
@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {
    private final StandInServer server = StandInServer.start();

    /** Opened as the 工具 tab's row does, for the config's cloud-disk folder (tab 1, whose 任务 is 开启). */
    private SearchAppActivity search(String keyword) throws Exception {
        // Loads the config whose cloud-disk tab 1 has 任务 set to 开启.
        CloudDiskTab.loadConfig();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchAppActivity.class)
                .putExtra("url", "http://www.lanzoux.com/b0demo");
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, open).setup().get();
        // Cleared after setup, so the list starts with the search's own requests.
        server.clearRequests();
        activity.binding.searchText.setText(keyword);
        activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void resultsShowAndOpenTheFolderOrTheAppDetails() throws Exception {
        SearchAppActivity activity = search("子");
        await(() -> activity.binding.rv.getAdapter().getItemCount() == 2);
        // (then the rows fetch their icons)
        assertEquals(java.util.List.of("www.lanzoux.com/b0demo", "www.lanzoux.com/search/s.php"), server.requests().subList(0, 2));

        row(activity.binding.rv, 0).performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("http://www.lanzoux.com/b0sub1", folder.getStringExtra("url"));
        // The tab position given by the caller is passed on to the folder and details screens.
        assertEquals(1, folder.getIntExtra("position", -1));

        row(activity.binding.rv, 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("子应用", details.getStringExtra("title"));
        assertEquals("http://www.lanzoux.com/ibbb1", details.getStringExtra("url"));
        assertEquals(1, details.getIntExtra("position", -1));
    }

    @Test
    public void anEmptyKeywordSendsNothingAndNoMatchSaysSo() throws Exception {
        // A blank keyword counts as empty: it sets the hint as the error and sends nothing.
        SearchAppActivity empty = search(" ");
        assertEquals(empty.getString(R.string.g5_search_hint), empty.binding.searchText.getError().toString());
        assertTrue(server.requests().isEmpty());

        SearchAppActivity none = search("不存在");
        // The toast comes after the answer arrives, so the test waits for it.
        await(() -> "没有找到相关文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, none.binding.rv.getAdapter().getItemCount());
    }
}
