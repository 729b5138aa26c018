package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.ToolPagesActivityTest.noMore;
import static com.app.zhust36ad1zy.ToolPagesActivityTest.rows;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.fragment.CloudDiskTab;
import com.app.zhust36ad1zy.fragment.HlxAppFragment;
import com.app.zhust36ad1zy.fragment.VxatAppFragment;
import com.app.zhust36ad1zy.fragment.VxatAppLoadCallback;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.StandInServer;

/** The app search (the 工具 tab's row opens it with no extras): keyword, vxat results, source switch. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * A server per test instance. Only the tests that count requests clear it first.
     */
    private final StandInServer server = StandInServer.start();

    @Test
    public void keywordSearchesVxatAndLoadMoreAppendsUntilNoMore() throws Exception {
        server.clearRequests();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("来源：微侠网", activity.binding.source.getText().toString());
        activity.binding.edit.setText("器");
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling commits the fragment that the search put into R.id.container before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        VxatAppFragment page = (VxatAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> rows(page.binding.rv) == 5);
        // The keyword is percent-encoded as UTF-8: 器 is the three bytes E5 99 A8, giving
        // %E5%99%A8. Paging starts at 1.
        assertEquals("www.vxat.com/search.php?q=%E5%99%A8&page=1", server.requests().get(0));
        View row = CloudDiskTab.row(page.binding.rv, 0);
        assertEquals("音乐播放器", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Author and date are joined by two EN SPACEs (U+2002).
        assertEquals("作者1\u2002\u2002" + "2024-02-11", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // Load more is only started once the layout is idle again. Calling it mid-refresh would
        // not fetch page 2.
        await(() -> page.binding.srl.getState() == RefreshState.None);
        page.binding.srl.autoLoadMore();
        await(() -> rows(page.binding.rv) == 6);
        // Page 2 adds one row, 5 becoming 6. The next load finds no more and leaves the count at
        // 6.
        assertEquals("计算器", ((Map<?, ?>) VxatAppFragment.getListmap(page).get(5)).get("name"));
        await(() -> page.binding.srl.getState() == RefreshState.None);
        page.binding.srl.autoLoadMore();
        await(() -> noMore(page.binding.srl));
        assertEquals(6, rows(page.binding.rv));
    }

    @Test
    public void aKeywordWithNoResultShowsNoRow() throws Exception {
        server.clearRequests();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.edit.setText("zzz");
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        VxatAppFragment page = (VxatAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> !server.requests().isEmpty() && page.binding.srl.getState() == RefreshState.None);
        assertTrue(rows(page.binding.rv) <= 0);
    }

    @Test
    public void aRefreshWhosePageHoldsNoResultEmptiesTheShownList() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.edit.setText("器");
        activity.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        VxatAppFragment page = (VxatAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> rows(page.binding.rv) == 5 && page.binding.srl.getState() == RefreshState.None);
        RecyclerView rv = page.binding.rv;
        // A short list window: the first rows shown, the others scrolled past.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        // Scrolling down and back leaves the later rows laid out and then scrolled past, before
        // the list is emptied.
        rv.scrollBy(0, 600);
        rv.scrollBy(0, -600);

        // The refreshed page holds no result, as the service renders none.
        new VxatAppLoadCallback(page, page.binding).onSuccess("<html><body><div data-async=\"append\"></div>"
                + "<div class=\"pagination pagination-multi\"></div></body></html>");
        // After the empty refresh, scrolling must not bring back a row from the old list.
        rv.scrollBy(0, 600);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void sourceSwitchSearchesHuluxiaWithTheKeywordAndBackCloses() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.edit.setText("音乐");
        // The source label toggles the switch list. Row 1 is 葫芦侠, and choosing it hides the list
        // again.
        activity.binding.source.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchList.getVisibility());
        CloudDiskTab.row(activity.binding.switchList, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.switchList.getVisibility());
        assertEquals("来源：葫芦侠", activity.binding.source.getText().toString());
        // The box's text counts once searched: the 搜索 button searches it at the new source.
        activity.binding.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HlxAppFragment page = (HlxAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> rows(page.binding.rv) == 1);
        assertEquals("音乐达人", ((TextView) CloudDiskTab.row(page.binding.rv, 0).findViewById(R.id.name)).getText().toString());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
