package com.app.zhust36ad1zy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.JsonAppDetailsActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.Web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.StandInServer;

/** The cloud-disk tab's JSON catalogue page (lanzou entry 精选), opened from the main screen's second tab. */
@RunWith(RobolectricTestRunner.class)
public class JsonAppListFragmentTest {
    /**
     * The test server records requests without the scheme, as "localhost/catalogue/...", which is
     * the form every request assertion below uses.
     */
    private static final String CATALOGUE = "http://localhost/catalogue/";

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server handle
     * here.
     */
    private final StandInServer server = StandInServer.start();
    private MainActivity main;
    private JsonAppListFragment page;

    /** Loads the config, sets 精选's routes when given, and opens the 云盘 tab. */
    private void openCloudTab(String... routes) throws Exception {
        // The routes override is applied after applyConfig so it is what the tab reads. The
        // ArrayList copy keeps the list mutable, which List.of alone is not.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        if (routes.length > 0) {
            FirstActivity.lanzou.get(0).put("链接", new ArrayList<>(List.of(routes)));
        }
        // This drops requests made during setup, so catalogueRequests counts only the loads the
        // tab makes.
        server.clearRequests();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.Menu tabs = main.binding.navView.getMenu();
        // Item 1 is the second bottom tab, the cloud-disk one.
        tabs.performIdentifierAction(tabs.getItem(1).getItemId(), 0);
        // The pages appear after the tab switch, not at once, so this waits for at least one page.
        // Page 0 belongs to the first lanzou entry.
        waitFor(() -> twoFragment() != null && TwoFragment.getFragments(twoFragment()).size() > 0);
        page = (JsonAppListFragment) TwoFragment.getFragments(twoFragment()).get(0);
    }

    private TwoFragment twoFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoFragment) return (TwoFragment) f;
        }
        return null;
    }

    /**
     * This polls up to 200 times. Each round sleeps 25 ms of real time, so server threads can
     * answer, and idles 50 ms of looper time, so posted main-thread work runs. That caps the wait
     * at about 5 s. It never fails on timeout; the next assertion does.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One more second of looper time runs even when done holds at once, so delayed UI work
        // such as toasts has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> catalogueRequests() {
        return server.requests().stream().filter(r -> r.contains("/catalogue/")).collect(Collectors.toList());
    }

    private RecyclerView list() {
        return page.binding.rv;
    }

    private int rows() {
        // A null adapter means the page has not loaded yet, and counts as zero rows.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    private View rowView(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The scroll
        // and the idle pass must come first.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the row at position: an app's name or a fold header's title. */
    private String row(int position) {
        View view = rowView(position);
        TextView name = view.findViewById(R.id.name);
        // App rows carry R.id.name. Fold headers have only R.id.foldTitle.
        return (name != null ? name : (TextView) view.findViewById(R.id.foldTitle)).getText().toString();
    }

    private void tapRow(int position) {
        rowView(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPagePinsAndFoldsThenPagesOnAndBack() throws Exception {
        openCloudTab();
        waitFor(() -> rows() > 0);
        assertEquals(List.of("localhost/catalogue/page1.txt"), catalogueRequests());
        // the tab's own first load reports nothing
        assertNull(ShadowToast.getLatestToast());
        // the pinned row first, the two foldable 小工具 rows under one header
        assertEquals(4, rows());
        assertEquals(List.of("使用说明", "记事本", "小工具  ▼ 查看", "浏览器"), List.of(row(0), row(1), row(2), row(3)));
        // Expanding adds the two folded rows under the header: 4 + 2 = 6.
        tapRow(2);
        waitFor(() -> rows() == 6);
        assertEquals("小工具  ▲ 收起", row(2));
        assertEquals("计算器", row(3));

        // the next page's first route answers 404, so the second one is loaded
        server.clearRequests();
        // The load-more callback is called directly rather than through a swipe.
        new JsonAppListCallbacks(page).onLoadMore(page.binding.srl);
        waitFor(() -> rows() == 1);
        assertEquals(List.of("localhost/catalogue/missing.txt", "localhost/catalogue/page2.txt"), catalogueRequests());
        assertEquals("相册", row(0));
        assertEquals("第2页加载成功", ShadowToast.getTextOfLatestToast());

        // the last page asks for nothing more; a pull goes back to page 1
        server.clearRequests();
        // Page 2 is the last, so load-more sends nothing. A plain idle is enough, because no
        // response is awaited.
        new JsonAppListCallbacks(page).onLoadMore(page.binding.srl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), catalogueRequests());
        new JsonAppListCallbacks(page).onRefresh(page.binding.srl);
        waitFor(() -> rows() == 4);
        assertEquals(List.of("localhost/catalogue/page1.txt"), catalogueRequests());
        assertEquals("使用说明", row(0));
        assertEquals("第1页加载成功", ShadowToast.getTextOfLatestToast());

        // on page 1 the tab's refresh card reloads the chosen route
        server.clearRequests();
        twoFragment().binding.refreshCard.performClick();
        waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("localhost/catalogue/page1.txt"), catalogueRequests());
        assertEquals(4, rows());
    }

    @Test
    public void nextPageSkipsAStaleAndAnEmptyRoute() throws Exception {
        openCloudTab(CATALOGUE + "order.txt");
        waitFor(() -> rows() > 0);
        server.clearRequests();
        new JsonAppListCallbacks(page).onLoadMore(page.binding.srl);
        waitFor(() -> rows() > 0 && "相册".equals(row(0)));
        // page1.txt declares page 1 again and empty.txt has no rows: both rejected, the third route shown
        assertEquals(List.of("localhost/catalogue/page1.txt", "localhost/catalogue/empty.txt",
                "localhost/catalogue/page2.txt"), catalogueRequests());
        assertEquals(1, rows());
        // The error bar stays hidden, because a later route succeeded.
        assertEquals(View.GONE, page.binding.nextPageError.getVisibility());
    }

    @Test
    public void aRejectedFirstRouteOffersTheRouteDialogAndAFailedNextPageKeepsTheList() throws Exception {
        // broken.txt says hasNext but names no http next page
        openCloudTab(CATALOGUE + "broken.txt", CATALOGUE + "deadend.txt");
        // binding is null until the page's view exists, so that is checked before switchRoute.
        waitFor(() -> page.binding != null && page.binding.switchRoute.getVisibility() == View.VISIBLE);
        // the first page does not fall back by itself
        assertEquals(List.of("localhost/catalogue/broken.txt"), catalogueRequests());
        // The list is INVISIBLE rather than GONE after the rejected page.
        assertEquals(View.INVISIBLE, list().getVisibility());

        // sx opens the route dialog, which lists both configured routes.
        page.binding.sx.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        // Item 1 is deadend.txt.
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows() == 1);
        assertEquals(List.of("localhost/catalogue/broken.txt", "localhost/catalogue/deadend.txt"), catalogueRequests());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.INVISIBLE, page.binding.switchRoute.getVisibility());

        // its only next page answers 404: the error bar shows over the page still listed
        int bottom = list().getPaddingBottom();
        new JsonAppListCallbacks(page).onLoadMore(page.binding.srl);
        waitFor(() -> page.binding.nextPageError.getVisibility() == View.VISIBLE);
        // Index 2 comes after broken.txt and deadend.txt.
        assertEquals("localhost/catalogue/missing.txt", catalogueRequests().get(2));
        assertEquals("日历", row(0));
        // The bar takes room at the bottom, and the list's bottom padding grows with it.
        assertTrue(list().getPaddingBottom() > bottom);
    }

    @Test
    public void rowTapsOpenDetailsTheLinkOrTheLineChooser() throws Exception {
        openCloudTab();
        waitFor(() -> rows() > 0);

        tapRow(1);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(JsonAppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("记事本", details.getStringExtra("title"));
        assertEquals("3.1 MB", details.getStringExtra("size"));
        assertEquals("1700000000000", details.getStringExtra("time"));
        // The url extra is a JSON array of addresses, not a single address.
        assertEquals("[\"http://localhost/apps/notes.apk\"]", details.getStringExtra("url"));
        assertEquals("简单的记事本。", details.getStringExtra("describe"));
        // The position extra is 0 although the row is adapter position 1, so it is not the adapter
        // position.
        assertEquals(0, details.getIntExtra("position", -1));
        // no 描述图片 of its own: the entry's 介绍图 describes it
        assertEquals("http://localhost/images/intro.png", details.getStringExtra("describeImage"));

        // a pinned row opens its first download address outside the app
        tapRow(0);
        Intent pinned = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pinned.getAction());
        assertEquals("http://localhost/help.html", pinned.getDataString());

        // a row with a download page offers its two lines, then opens the chosen one in Web
        tapRow(3);
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, lines.getListView().getCount());
        lines.getListView().setItemChecked(1, true);
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/apps/browser2.html", web.getStringExtra("url"));
        // Only one activity was started for the chosen line.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
