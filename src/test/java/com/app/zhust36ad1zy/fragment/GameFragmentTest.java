package com.app.zhust36ad1zy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.zhust36ad1zy.DownActivity;
import com.app.zhust36ad1zy.GameBrowserActivity;
import com.app.zhust36ad1zy.GameSearchActivity;
import com.app.zhust36ad1zy.R;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StandInServer;

/** The game list: its first page when first shown, the next page on load-more, page one again on refresh; a card opens the game page, the search bar the game search. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private final StandInServer server = StandInServer.start();
    private AppCompatActivity activity;
    private GameFragment fragment;

    @Before
    public void setUp() {
        server.clearRequests();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new GameFragment();
        // commitNow creates the fragment's view at once, so binding is ready when the test starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms real time, each moving the looper clock 50 ms.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // the refresh layout's header and footer move by animation: let the clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (HashMap<String, Object> game : GameFragment.getItemList(fragment)) {
            names.add((String) game.get("name"));
        }
        return names;
    }

    private int shown() {
        RecyclerView.Adapter<?> adapter = fragment.binding.rv.getAdapter();
        // 0 while the list has no adapter, unlike CloudDiskTab.rows, which gives -1.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void firstPageShowsItsCardsAndACardOpensItsPage() throws Exception {
        await(() -> shown() == 3);
        // The first request made is for page 1.
        assertEquals("localhost/games/1.html", server.requests().get(0));
        assertEquals(List.of("游戏1-1", "游戏1-2", "游戏1-3"), names());
        HashMap<String, Object> first = GameFragment.getItemList(fragment).get(0);
        assertEquals("http://localhost/games/img/1-1.png", first.get("img"));
        assertEquals("http://localhost/games/detail.html?id=11&from=list", first.get("url"));
        assertEquals(3, ((StaggeredGridLayoutManager) fragment.binding.rv.getLayoutManager()).getSpanCount());

        // measure(0, 0) passes UNSPECIFIED specs. The layout then creates the child views to read
        // and tap.
        fragment.binding.rv.measure(0, 0);
        fragment.binding.rv.layout(0, 0, 1080, 1920);
        assertEquals("游戏1-1", ((TextView) fragment.binding.rv.getChildAt(0).findViewById(R.id.text)).getText().toString());
        fragment.binding.rv.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://localhost/games/detail.html?id=11&from=list", open.getStringExtra("url"));

        // The game's page loads it and hands its download to Aria and the download manager.
        Aria.download(activity).removeAllTask(true);
        GameBrowserActivity page = Robolectric.buildActivity(GameBrowserActivity.class, open).setup().get();
        assertEquals("http://localhost/games/detail.html?id=11&from=list", shadowOf(page.binding.webview).getLastLoadedUrl());
        shadowOf(page.binding.webview).getDownloadListener().onDownloadStart("http://localhost/files/tool.apk", "ua", null,
                "application/vnd.android.package-archive", 49152);
        assertEquals(DownActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        DownloadEntity task = (DownloadEntity) Aria.download(page).getTotalTaskList().get(0);
        // The task keeps the image of the card that opened the page.
        assertEquals("http://localhost/games/img/1-1.png", task.getStr());
        // The name comes from the link and the file lands in the 软件 folder.
        assertTrue(task.getFilePath().endsWith("/软件/tool.apk"));
    }

    @Test
    public void searchBarOpensTheGameSearchWhichShowsTheMatchingCards() throws Exception {
        fragment.binding.search.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSearchActivity.class.getName(), intent.getComponent().getClassName());
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class, intent).setup().get();
        // "-2" matches two cards; the first is 游戏1-2 and the second opens id=22.
        search.binding.edit.setText("-2");
        search.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.binding.rv.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().contains("localhost/games/search?keyword=-2"));
        search.binding.rv.measure(0, 0);
        search.binding.rv.layout(0, 0, 1080, 1920);
        assertEquals("游戏1-2", ((TextView) search.binding.rv.getChildAt(0).findViewById(R.id.text)).getText().toString());
        search.binding.rv.getChildAt(1).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://localhost/games/detail.html?id=22&from=list", open.getStringExtra("url"));

        search.binding.edit.setText("没有的游戏");
        search.binding.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match toasts and leaves the list empty.
        await(() -> "抱歉，搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, search.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPageAFailedPageKeepsTheListAndRefreshStartsOver() throws Exception {
        await(() -> shown() == 3);
        List<String> inserted = new ArrayList<>();
        // Registered after page 1 shows, so only load-more insertions are recorded.
        fragment.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        fragment.binding.srl.autoLoadMore();
        await(() -> shown() == 6);
        assertEquals("游戏2-1", names().get(3));
        // "3+3" is a ranged insert of three rows at position 3.
        await(() -> inserted.equals(List.of("3+3")));
        await(() -> fragment.binding.srl.getState() == RefreshState.None);

        fragment.binding.srl.autoLoadMore();
        // Page 3 fails; the six rows already shown stay.
        await(() -> server.requests().contains("localhost/games/3.html") && fragment.binding.srl.getState() == RefreshState.None);
        assertEquals(6, shown());
        // the failed page is asked for again, not skipped
        server.clearRequests();
        fragment.binding.srl.autoLoadMore();
        await(() -> server.requests().contains("localhost/games/3.html") && fragment.binding.srl.getState() == RefreshState.None);

        server.clearRequests();
        fragment.binding.srl.autoRefresh();
        // Refresh asks for page 1 again and replaces the list with its three cards instead of
        // appending them.
        await(() -> server.requests().contains("localhost/games/1.html") && shown() == 3);
        assertEquals(List.of("游戏1-1", "游戏1-2", "游戏1-3"), names());
        // The refresh has finished, not left spinning.
        assertFalse(fragment.binding.srl.isRefreshing());
    }
}
