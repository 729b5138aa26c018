package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ActivitySearchSoftwarePackageBinding;
import com.app.zhust36ad1zy.databinding.ItemAppListBinding;
import com.app.zhust36ad1zy.fragment.TwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.StandInServer;

/** Software search: a keyword, a channel, its pages fetched route by route, the matches and their taps. */
@RunWith(RobolectricTestRunner.class)
public class SearchSoftwarePackageActivityTest {
    private static final String S = "http://localhost/search/";
    private final StandInServer server = StandInServer.start();

    @Before
    public void setUp() throws Exception {
        // Reapplied each test, since addChannel appends to the static FirstActivity.lanzou and a
        // test edits one of its entries.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        server.clearRequests();
    }

    @Test
    public void searchCardOpensTheScreenAndAKeywordFindsMatchesOnEveryPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu tabs = main.binding.navView.getMenu();
        // Tab item 1 shows TwoFragment. Idling attaches it before it is looked up.
        tabs.performIdentifierAction(tabs.getItem(1).getItemId(), 0);
        idle();
        TwoFragment two = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoFragment) two = (TwoFragment) f;
        }
        two.binding.iconSearch.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchSoftwarePackageActivity.class.getName(), intent.getComponent().getClassName());
        SearchSoftwarePackageActivity activity = Robolectric.buildActivity(SearchSoftwarePackageActivity.class, intent).setup().get();
        server.clearRequests();

        // The IME action starts it; 精选 is the only channel with 搜索=开启 (云盘 is left out).
        b(activity).textInputEditText1.setText(" 器 ");
        b(activity).textInputEditText1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Added channels aside, the config offers one searchable channel, so the dialog lists one
        // entry.
        assertEquals(1, dialog.getListView().getCount());
        assertEquals("精选", dialog.getListView().getItemAtPosition(0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForEnd(activity);

        // page 2's first route is missing, the second one answers
        assertEquals(List.of("localhost/catalogue/page1.txt", "localhost/catalogue/missing.txt", "localhost/catalogue/page2.txt"),
                pages());
        assertEquals("搜索完成，共找到2个结果", b(activity).toolbar.getSubtitle().toString());
        // The keyword " 器 " still finds names holding 器, so the spaces around it take no part in
        // the match.
        assertEquals(List.of("计算器", "浏览器"), names(activity));
        assertEquals(View.VISIBLE, b(activity).rv.getVisibility());
        assertEquals(View.GONE, b(activity).errorCard.getVisibility());
    }

    @Test
    public void tapsIgnorePinnedRowsOfferADownloadPagesLinesAndElseOpenTheDetails() throws Exception {
        addChannel("笔记", List.of(S + "notes.txt"));
        SearchSoftwarePackageActivity activity = open();
        // "NoTeS" matches "Notes Pro", "NOTES 必读" and "notes web", so matching ignores case.
        search(activity, "NoTeS", 1);
        assertEquals(List.of("Notes Pro", "NOTES 必读", "notes web"), names(activity));
        RecyclerView rv = b(activity).rv;

        // pinned: nothing
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is the pinned one: it starts nothing and opens no dialog.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // a download page with a second line: the line chooser, then the built-in browser on the line chosen
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, lines);
        assertEquals(2, lines.getListView().getCount());
        // Line index 1 is the second link, notes2.html.
        lines.getListView().setItemChecked(1, true);
        lines.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/apps/notes2.html", web.getStringExtra("url"));

        // else the details, with the channel's introduction picture in place of a missing 描述图片
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(JsonAppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Notes Pro", details.getStringExtra("title"));
        // The download links travel as one JSON array string.
        assertEquals("[\"http://localhost/apps/notes.apk\"]", details.getStringExtra("url"));
        assertEquals("http://localhost/images/notes-intro.png", details.getStringExtra("describeImage"));
        assertEquals("NoTeS", details.getStringExtra("searchKeyword"));
        // The tapped row's adapter position, here 0.
        assertEquals(0, details.getIntExtra("currentPosition", -1));
    }

    @Test
    public void failedRoutesWrappersAndBadPagesFallToTheNextRoute() throws Exception {
        // not http | 404 | Coding wrapper without content | hasNext without a usable link | Coding wrapper of a page
        addChannel("线路", List.of("ftp://localhost/search/notes.txt", S + "missing.txt", S + "nodata.txt", S + "nolink.txt", S + "wrapped.txt"));
        SearchSoftwarePackageActivity activity = open();
        search(activity, "notes", 1);

        // page 2's routes (from 下一页): wrapped.txt itself is dropped, back.txt goes back to page 1
        assertEquals(List.of("localhost/search/missing.txt", "localhost/search/nodata.txt", "localhost/search/nolink.txt",
                "localhost/search/wrapped.txt", "localhost/search/back.txt", "localhost/search/notes.txt"), pages());
        assertTrue(ShadowToast.showedToast("正在搜索第1页 · 线路5"));
        assertTrue(ShadowToast.showedToast("正在搜索第2页 · 线路3"));
        // Page 1's result comes before page 2's.
        assertEquals(List.of("Wrapped Notes", "Notes Pro", "NOTES 必读", "notes web"), names(activity));
        assertEquals("搜索完成，共找到4个结果", b(activity).toolbar.getSubtitle().toString());
    }

    @Test
    public void errorCardShowsEachFailureAndHidesAfterTwoSeconds() throws Exception {
        // 坏's only link has no scheme, 缺's answers 404, and 笔记's works. In the dialog they are
        // indexes 1, 2 and 3, after the config's searchable channel.
        addChannel("坏", List.of("localhost/search/notes.txt"));
        addChannel("缺", List.of(S + "missing.txt"));
        addChannel("笔记", List.of(S + "notes.txt"));
        SearchSoftwarePackageActivity activity = open();

        // With an empty box, search only toasts and opens no channel dialog.
        b(activity).button2.performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        pick(activity, "notes", 1);
        // No route of 坏 is usable, so nothing is requested.
        assertEquals("第一页没有可用线路", b(activity).errorText.getText().toString());
        assertEquals(View.VISIBLE, b(activity).errorCard.getVisibility());
        assertTrue(pages().isEmpty());

        search(activity, "notes", 2);
        assertEquals("搜索未完成", b(activity).toolbar.getSubtitle().toString());
        assertEquals("第1页搜索失败，请重试", b(activity).errorText.getText().toString());
        assertNull(b(activity).rv.getAdapter());

        search(activity, "nothing", 3);
        assertEquals("没有此文件", b(activity).errorText.getText().toString());
        assertEquals(View.VISIBLE, b(activity).errorCard.getVisibility());
        // Three seconds covers the card's two-second hide delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, b(activity).errorCard.getVisibility());
    }

    @Test
    public void matchesBeyond500AreCountedNotShownAndAChainBeyond500PagesStops() throws Exception {
        addChannel("多", List.of(S + "many.txt"));
        addChannel("环", List.of(S + "loop.txt"));
        SearchSoftwarePackageActivity activity = open();

        search(activity, "A", 1);
        // many.txt yields 501 matches for "A". All are counted, but the list stops at 500.
        assertEquals("搜索完成，共找到501个结果，仅显示前500条", b(activity).toolbar.getSubtitle().toString());
        assertEquals(500, b(activity).rv.getAdapter().getItemCount());
        assertEquals("结果过多，请输入更准确的关键词", b(activity).errorText.getText().toString());

        // Cleared so that only loop.txt's chain is counted.
        server.clearRequests();
        search(activity, "loop", 2);
        // The chain stops after exactly 500 page requests.
        assertEquals(500, pages().size());
        assertEquals("搜索页数过多，请检查分页链接", b(activity).errorText.getText().toString());
        assertNull(b(activity).rv.getAdapter());
    }

    @Test
    public void answersOfAnEarlierSearchOrAClosedScreenAreIgnored() throws Exception {
        addChannel("笔记", List.of(S + "notes.txt"));
        ActivityController<SearchSoftwarePackageActivity> controller = Robolectric.buildActivity(
                SearchSoftwarePackageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchSoftwarePackageActivity.class)).setup();
        SearchSoftwarePackageActivity activity = controller.get();
        search(activity, "器", 0);   // generation 1
        search(activity, "notes", 1); // generation 2
        RecyclerView.Adapter<?> shown = b(activity).rv.getAdapter();
        server.clearRequests();

        // A route list whose next entry would be requested if a failure were acted on.
        SearchPageLoader routes = new SearchPageLoader();
        routes.urls.add(S + "back.txt");
        routes.urls.add(S + "wrapped.txt"); // the route a failure would try next
        String page = new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.dir"), "data/localhost/search/back.txt")), "UTF-8");
        // The second argument is the search generation. Generation 1 is stale now that generation
        // 2 has run, so neither answer may change the list or fetch a route.
        new SearchPageCallback(activity, 1, S + "back.txt", routes, 0, 1).onSuccess(page);
        new SearchPageCallback(activity, 1, S + "back.txt", routes, 0, 1).onFailure(new IOException("late"));
        idle();
        assertEquals(shown, b(activity).rv.getAdapter());
        assertEquals(List.of("Notes Pro", "NOTES 必读", "notes web"), names(activity));
        assertEquals("搜索完成，共找到3个结果", b(activity).toolbar.getSubtitle().toString());
        assertTrue(pages().isEmpty());

        controller.pause().stop().destroy();
        // Once the screen is destroyed, even a failure for the current generation 2 requests
        // nothing.
        new SearchPageCallback(activity, 2, S + "back.txt", routes, 0, 1).onFailure(new IOException("late"));
        idle();
        assertTrue(pages().isEmpty());
    }

    /** The toolbar shows the title and, beside it, the subtitle that carries the progress and the count. */
    @Test
    public void theTitleAndTheSubtitleShowOnTheToolbar() {
        SearchSoftwarePackageActivity activity = open();
        b(activity).toolbar.setSubtitle("搜索完成，共找到2个结果");
        View root = activity.getWindow().getDecorView();
        // A full layout gives the toolbar's text views a width. Only views with a width count as
        // shown.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < b(activity).toolbar.getChildCount(); i++) {
            View child = b(activity).toolbar.getChildAt(i);
            if (child instanceof android.widget.TextView && child.getWidth() > 0) shown.add(((android.widget.TextView) child).getText().toString());
        }
        assertEquals(List.of("软件搜索", "搜索完成，共找到2个结果"), shown);
    }

    /** A result opens its details with its own channel's 任务 gate: the gated channel's sends to the task, the other's offers the line. */
    @Test
    public void aResultsDetailsHoldTheTaskGateOfItsOwnChannel() throws Exception {
        addChannel("笔记", List.of(S + "notes.txt"));
        // Index 2 is the 笔记 channel just added after the config's entries. It is dialog index 1,
        // and only it has 任务 set to 开启.
        FirstActivity.lanzou.get(2).put("任务", "开启");
        addChannel("笔记二", List.of(S + "notes.txt"));
        for (int channel = 1; channel <= 2; channel++) {
            SearchSoftwarePackageActivity activity = open();
            search(activity, "notes", channel);
            b(activity).rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            JsonAppDetailsActivity details = Robolectric.buildActivity(JsonAppDetailsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            ((com.app.zhust36ad1zy.databinding.ActivityAppDetailsBinding) details.binding).download.performClick();
            AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
            lines.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Intent task = shadowOf(details).getNextStartedActivity();
            // Only the gated channel's line choice starts TaskActivity and leaves the line dialog
            // as the latest one.
            assertEquals(channel == 1, task != null && TaskActivity.class.getName().equals(task.getComponent().getClassName()));
            assertEquals(channel == 1, ShadowDialog.getLatestDialog() == lines);
        }
    }

    private static ActivitySearchSoftwarePackageBinding b(SearchSoftwarePackageActivity activity) {
        return (ActivitySearchSoftwarePackageBinding) activity.binding;
    }

    private static void addChannel(String title, List<String> links) {
        HashMap<String, Object> channel = new HashMap<>();
        channel.put("标题", title);
        // A mutable copy, since List.of is immutable.
        channel.put("链接", new ArrayList<>(links));
        channel.put("搜索", "开启");
        channel.put("介绍图", "http://localhost/images/notes-intro.png");
        channel.put("备用介绍图", new ArrayList<>());
        FirstActivity.lanzou.add(channel);
    }

    /** As TwoFragment's search card starts it. */
    private static SearchSoftwarePackageActivity open() {
        return Robolectric.buildActivity(SearchSoftwarePackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSoftwarePackageActivity.class)).setup().get();
    }

    /** Types the keyword, taps search and confirms the channel at index in the dialog. */
    private static void pick(SearchSoftwarePackageActivity activity, String keyword, int index) {
        b(activity).textInputEditText1.setText(keyword);
        b(activity).button2.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(index, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void search(SearchSoftwarePackageActivity activity, String keyword, int index) throws InterruptedException {
        pick(activity, keyword, index);
        waitForEnd(activity);
    }

    /** Until the subtitle reads 搜索完成… or 搜索未完成. */
    private static void waitForEnd(SearchSoftwarePackageActivity activity) throws InterruptedException {
        // Pages are fetched off the main thread, so the loop idles the looper and sleeps 2 ms
        // between checks, giving up after 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(2)) {
            idle();
            CharSequence subtitle = b(activity).toolbar.getSubtitle();
            if (subtitle != null && subtitle.toString().startsWith("搜索")) return;
        }
        throw new AssertionError("search did not end: " + b(activity).toolbar.getSubtitle());
    }

    /** The requests seen, without the rows' image loads. */
    private List<String> pages() {
        List<String> pages = new ArrayList<>(server.requests());
        // Row images go to localhost/images/. Dropping them leaves only the page requests.
        pages.removeIf(r -> r.startsWith("localhost/images/"));
        return pages;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list shows, from its laid-out rows. */
    private static List<String> names(SearchSoftwarePackageActivity activity) {
        RecyclerView rv = b(activity).rv;
        // An 8000-pixel-tall list lays out every row, since findViewHolderForAdapterPosition is
        // null for a row that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((ItemAppListBinding) ((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(i)).binding).name.getText().toString());
        }
        return names;
    }
}
