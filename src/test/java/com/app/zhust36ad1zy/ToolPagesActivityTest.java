package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.fragment.CloudDiskTab;
import com.app.zhust36ad1zy.fragment.HcWallFragment;
import com.app.zhust36ad1zy.fragment.HlxAppFragment;
import com.app.zhust36ad1zy.fragment.HlxSqAppFragment;
import com.app.zhust36ad1zy.fragment.NovelReadFragment;
import com.app.zhust36ad1zy.fragment.WallFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StandInServer;

/** The 工具 tab's list pages, opened as its rows open them: ToolPagesActivity with "page". */
@RunWith(RobolectricTestRunner.class)
public class ToolPagesActivityTest {
    /**
     * Started once per test instance. Its requests are cleared before each test.
     */
    private final StandInServer server = StandInServer.start();

    @Before
    public void setUp() throws Exception {
        server.clearRequests();
        // A test edits a category in FirstActivity.config, so the config is reloaded before each
        // test.
        CloudDiskTab.loadConfig();
    }

    private ToolPagesActivity open(String page) {
        return Robolectric.buildActivity(ToolPagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToolPagesActivity.class).putExtra("page", page)).setup().get();
    }

    private static Fragment page(ToolPagesActivity activity, int position) {
        activity.binding.tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's fragments are tagged "f" plus the item id, which equals the position here.
        // Selecting the tab and idling creates the page.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    static int rows(RecyclerView rv) {
        // -1 tells "no adapter yet" apart from an adapter with an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The footer says there is no more (the layout's own flag). */
    static boolean noMore(SmartRefreshLayout srl) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            field.setAccessible(true);
            // Requires the layout to be idle too, so that a load still in progress never counts as
            // no more.
            return srl.getState() == RefreshState.None && field.getBoolean(srl);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void wallpaperCategoriesPageBySkipAndTheVerticalKindShowsThreeColumns() throws Exception {
        ToolPagesActivity activity = open("wallpaper");
        assertEquals(3, activity.binding.tabs.getTabCount());
        assertEquals("风景", activity.binding.tabs.getTabAt(0).getText().toString());
        WallFragment wall = (WallFragment) page(activity, 0);
        // The first page has 30 rows, matching limit=30 and skip=0.
        await(() -> rows(wall.binding.rv) == 30);
        String first = "so.picasso.adesk.com/v1/search/wallpaper/resource/%E9%A3%8E%E6%99%AF?package=com.lovebizhi.wallpaper"
                + "&limit=30&channel=nearme&adult=false&first=0&skip=0&order=new";
        // The category goes percent-encoded into the path. skip is the count of rows already
        // shown.
        assertEquals(first, server.requests().get(0));
        // The landscape kind uses 2 columns and the vertical kind uses 3.
        assertEquals(2, ((GridLayoutManager) wall.binding.rv.getLayoutManager()).getSpanCount());
        // Load more starts only after the first refresh has settled.
        await(() -> wall.binding.srl.getState() == RefreshState.None);
        wall.binding.srl.autoLoadMore();
        await(() -> rows(wall.binding.rv) == 35);
        assertTrue(server.requests().contains(first.replace("skip=0", "skip=30")));
        // Rows are appended, so index 34 is the 35th row, with id "w35".
        assertEquals("w35", ((Map<?, ?>) WallFragment.getListmap(wall).get(34)).get("id"));

        WallFragment vertical = (WallFragment) page(activity, 1);
        await(() -> rows(vertical.binding.rv) == 3);
        // The vertical kind uses its own path and category, and sends no package parameter.
        assertTrue(server.requests().contains("so.picasso.adesk.com/v1/search/vertical/resource/%E5%8A%A8%E6%BC%AB?limit=30"
                + "&channel=nearme&adult=false&first=0&skip=0&order=new"));
        assertEquals(3, ((GridLayoutManager) vertical.binding.rv.getLayoutManager()).getSpanCount());
    }

    /** A category the service does not know fails: the refresh ends as failed and no list is set. */
    @Test
    public void aFailedWallpaperPageEndsTheRefreshWithoutAList() throws Exception {
        ((List<Map<String, Object>>) FirstActivity.config.get("壁纸分类")).get(0).put("分类", "没有");
        WallFragment wall = (WallFragment) page(open("wallpaper"), 0);
        // The state is None before the refresh starts as well, so the wait also needs the request
        // to have gone out.
        await(() -> !server.requests().isEmpty() && wall.binding.srl.getState() == RefreshState.None);
        assertNull(wall.binding.rv.getAdapter());
    }

    @Test
    public void wallpaperSearchFiltersByItsQueryAndPages() throws Exception {
        ToolPagesActivity activity = open("wallpaper");
        activity.binding.edit.setText("星空");
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Search results go on the third page, item 2.
        assertEquals(2, activity.binding.pager.getCurrentItem());
        HcWallFragment search = (HcWallFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        await(() -> rows(search.binding.rv) == 6);
        // The query is percent-encoded, and pages count from 1.
        assertTrue(server.requests().contains("localhost/hcwall/search?q=%E6%98%9F%E7%A9%BA&page=1"));
        await(() -> search.binding.srl.getState() == RefreshState.None);
        search.binding.srl.autoLoadMore();
        // The second page adds one row. A third load finds nothing and sets the no-more flag.
        await(() -> rows(search.binding.rv) == 7);
        await(() -> search.binding.srl.getState() == RefreshState.None);
        search.binding.srl.autoLoadMore();
        await(() -> noMore(search.binding.srl));

        // A second search, now that the page is shown, goes through the query listener.
        activity.binding.edit.setText("海边");
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(search.binding.rv) == 2);
        // The second query replaces the first on the same fragment, which leaves 2 rows.
        assertEquals("海边", search.query);
    }

    @Test
    public void huluxiaAppsAndPostsRefreshAndLoadMore() throws Exception {
        ToolPagesActivity activity = open("huluxia");
        HlxAppFragment apps = (HlxAppFragment) page(activity, 0);
        await(() -> rows(apps.binding.rv) == 10);
        TextView content = CloudDiskTab.row(apps.binding.rv, 0).findViewById(R.id.content);
        // The size follows the name after three spaces.
        assertEquals("沙盒   120MB", content.getText().toString());
        await(() -> apps.binding.getRoot().getState() == RefreshState.None);
        // Records each adapter insertion as start+count.
        List<String> inserted = CloudDiskTab.insertions(apps.binding.rv);
        apps.binding.getRoot().autoLoadMore();
        await(() -> rows(apps.binding.rv) == 13);
        // Load more inserts its 3 rows at position 10 in a single notification, without resetting
        // the list.
        assertEquals(List.of("10+3"), inserted);
        // start is the number of rows already shown, and count is the page size.
        assertTrue(server.requests().contains("localhost/huluxia/gameapps?keyword=&start=10&count=10"));

        HlxSqAppFragment posts = (HlxSqAppFragment) page(activity, 1);
        await(() -> rows(posts.binding.rv) == 10);
        assertEquals("2023年11月15日", ((TextView) CloudDiskTab.row(posts.binding.rv, 0).findViewById(R.id.singer)).getText().toString());
        await(() -> posts.binding.getRoot().getState() == RefreshState.None);
        posts.binding.getRoot().autoLoadMore();
        await(() -> rows(posts.binding.rv) == 12);
        await(() -> posts.binding.getRoot().getState() == RefreshState.None);
        posts.binding.getRoot().autoLoadMore();
        await(() -> noMore(posts.binding.getRoot()));
        // Reaching no-more leaves the list at 12 rows.
        assertEquals(12, rows(posts.binding.rv));
    }

    @Test
    public void novelPagesTurnBothWays() throws Exception {
        NovelReadFragment novel = (NovelReadFragment) page(open("novel"), 0);
        // The counter reads current/total. Previous is disabled on the first page and next on the
        // last.
        await(() -> "1/3".equals(novel.binding.page.getText().toString()));
        assertTrue(novel.binding.text.getText().toString().startsWith("第一章 山路"));
        assertFalse(novel.binding.previous.isEnabled());
        novel.binding.next.performClick();
        novel.binding.next.performClick();
        assertEquals("3/3", novel.binding.page.getText().toString());
        assertFalse(novel.binding.next.isEnabled());
        novel.binding.previous.performClick();
        assertEquals("2/3", novel.binding.page.getText().toString());
    }
}
