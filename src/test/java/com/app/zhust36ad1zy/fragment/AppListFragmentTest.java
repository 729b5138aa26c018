package com.app.zhust36ad1zy.fragment;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.AppDetailsActivity;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.LanzouFolderActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.Web;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Requests are cleared so the request checks only see this test's traffic.
        server = StandInServer.start();
        server.clearRequests();
        // The config is re-applied before each test because several tests put entries into
        // FirstActivity.lanzou.get(1).
        CloudDiskTab.loadConfig();
    }

    @Test
    public void folderPageListsFolderAndFirstFilesThenLoadsMoreUntilTheEnd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folder b0demo: one subfolder, then page 1 of its four files (three a page).
        AppListFragment page = CloudDiskTab.open(main, 4);
        // containsAll checks both requests were made, in any order.
        assertTrue(server.requests().containsAll(List.of("www.lanzoux.com/b0demo", "www.lanzoux.com/filemoreajax.php")));
        TwoFragment tab = CloudDiskTab.tab(main);
        assertEquals("云盘", tab.binding.tabs.getTabAt(1).getText().toString());
        SmartRefreshLayout srl = page.binding.srl;

        // Registered before load-more so only the appended range is recorded.
        List<String> inserted = CloudDiskTab.insertions(page.binding.rv);
        srl.autoLoadMore();
        await(() -> rows(page) == 5 && srl.getState() == RefreshState.None);
        // "4+1" is a ranged insert of the one new row at position 4, not a whole-list change.
        assertEquals(List.of("4+1"), inserted);
        // The appended row opens its own file.
        row(page.binding.rv, 4).performClick();
        assertEquals("http://www.lanzoux.com/iaaa4", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // Page 3 is past the end ({"zt":2}): no row comes and the list stops offering more.
        srl.autoLoadMore();
        // Three filemoreajax.php calls: pages 1, 2 and 3. The list state must settle to None
        // before the next check.
        await(() -> server.requests().stream().filter(r -> r.endsWith("filemoreajax.php")).count() == 3
                && srl.getState() == RefreshState.None);
        assertEquals(5, rows(page));
        // autoLoadMore returns false once the layout has been told there is no more data.
        assertFalse(srl.autoLoadMore());

        // The tab's refresh card starts the page again from page 1 and lets load-more run again.
        tab.binding.refreshCard.performClick();
        // Refreshing goes back to four rows (folder + page 1), not five.
        await(() -> rows(page) == 4 && srl.getState() == RefreshState.None);
        assertTrue(srl.autoLoadMore());
        await(() -> rows(page) == 5);
    }

    @Test
    public void scrollingWhileARefreshIsPendingKeepsTheListWhole() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppListFragment page = CloudDiskTab.open(main, 4);
        RecyclerView rv = page.binding.rv;
        // A short list window: two rows shown, the others scrolled past.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 300);
        rv.scrollBy(0, -300);

        // The callbacks are called directly, so the list scrolls while the refresh's request is
        // still out.
        new AppListCallbacks(page).onRefresh(page.binding.srl);
        rv.scrollBy(0, 300);
        await(() -> rows(page) == 4);
    }

    @Test
    public void eachKindOfRowOpensItsScreen() throws Exception {
        // The HashMap copies make these maps mutable, which Map.of maps are not.
        Map<String, Object> web = new HashMap<>(Map.of("name_all", "使用说明", "置顶类型", "网页", "url", "http://localhost/help.html"));
        Map<String, Object> app = new HashMap<>(Map.of("name_all", "推荐.apk", "置顶类型", "软件", "time", "置顶"));
        FirstActivity.lanzou.get(1).put("置顶", Arrays.asList(web, app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six rows: two pinned entries, the subfolder and three files.
        AppListFragment page = CloudDiskTab.open(main, 6);

        row(page.binding.rv, 0).performClick();
        Intent pinnedPage = shadowOf(main).getNextStartedActivity();
        assertEquals(Web.class.getName(), pinnedPage.getComponent().getClassName());
        assertEquals("http://localhost/help.html", pinnedPage.getStringExtra("url"));

        row(page.binding.rv, 1).performClick();
        // A pinned 软件 entry without a url only toasts and starts nothing.
        assertEquals("暂无下载地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        row(page.binding.rv, 2).performClick();
        Intent folder = shadowOf(main).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("http://www.lanzoux.com/b0sub1", folder.getStringExtra("url"));
        assertEquals(1, folder.getIntExtra("position", -1));

        // Rows 0–2 are the pinned page, the pinned app and the folder, so row 4 is the second
        // file.
        row(page.binding.rv, 4).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("应用二", details.getStringExtra("title"));
        assertEquals("2.5 M", details.getStringExtra("size"));
        assertEquals("http://www.lanzoux.com/iaaa2", details.getStringExtra("url"));
        assertEquals(1, details.getIntExtra("position", -1));
    }

    @Test
    public void failedRouteShowsTheSwitchAndTheChosenRouteLoads() throws Exception {
        // The first route fails and the second serves the demo folder.
        FirstActivity.lanzou.get(1).put("链接", Arrays.asList("http://www.lanzoux.com/b0gone", "http://www.lanzoux.com/b0demo"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing -1 waits only until the page exists with no adapter. The route switch is awaited
        // next.
        AppListFragment page = CloudDiskTab.open(main, -1);
        await(() -> page.binding.switchRoute.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.binding.rv.getVisibility());

        page.binding.sx.performClick();
        AlertDialog routes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, routes.getListView().getAdapter().getCount());
        assertEquals("线路2", routes.getListView().getAdapter().getItem(1));
        // Selects the second route before OK, which reloads from it.
        routes.getListView().performItemClick(null, 1, 1);
        routes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rows(page) == 4);
        assertEquals(View.INVISIBLE, page.binding.switchRoute.getVisibility());
        assertEquals(View.VISIBLE, page.binding.rv.getVisibility());
        // The failing route was actually tried before the switch appeared.
        assertTrue(server.requests().contains("www.lanzoux.com/b0gone"));
    }

    @Test
    public void aFolderOfSubfoldersOnlyListsThemAndAFileListWithoutTextLeavesTheNextRefreshWorking() throws Exception {
        // b0dirs holds one subfolder and no file: its file list answers the empty marker (text 0).
        FirstActivity.lanzou.get(1).put("链接", Arrays.asList("http://www.lanzoux.com/b0dirs"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One row: the subfolder only, since the file list answered the empty marker.
        AppListFragment page = CloudDiskTab.open(main, 1);
        assertEquals(View.INVISIBLE, page.binding.switchRoute.getVisibility());
        row(page.binding.rv, 0).performClick();
        assertEquals("http://www.lanzoux.com/b0sub1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // A file list without its text shows the route switch; the next pull loads the folder again.
        AppListFragment.onMoreDataReceived(page, "{\"zt\":1,\"info\":\"sucess\"}");
        assertEquals(View.VISIBLE, page.binding.switchRoute.getVisibility());
        page.binding.srl.autoRefresh();
        await(() -> rows(page) == 1 && page.binding.switchRoute.getVisibility() == View.INVISIBLE);
    }
}
