package com.app.zhust36ad1zy.fragment;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.DownActivity;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.SearchSoftwarePackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

/**
 * The cloud-disk tab itself: its header, its shortcut cards, and one page per lanzou entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    @Test
    public void headerShowsTheConfigAndItsCardsOpenDownloadsSearchAndFeedback() throws Exception {
        StandInServer.start();
        CloudDiskTab.loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        // The idle lets the tab switch's fragment work finish before the tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        TwoFragment tab = CloudDiskTab.tab(main);
        assertEquals("软件库", tab.binding.title.getText().toString());
        assertEquals("云盘里的软件", tab.binding.subtitle.getText().toString());
        assertEquals(2, tab.binding.tabs.getTabCount());

        tab.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.binding.iconSearch.performClick();
        assertEquals(SearchSoftwarePackageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 反馈建议 (fourItem 3) has two links and opens outside: a line is chosen, then the browser opens it.
        tab.binding.feedbackCard.performClick();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, lines.getListView().getAdapter().getCount());
        // Item 1 is the second line. This is the same choice the catalogue test makes with
        // setItemChecked.
        lines.getListView().performItemClick(null, 1, 1);
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost/feedback2.html", browser.getDataString());
    }

    @Test
    public void bothPagesComeBackWithTheirListsWhenTheScreenIsRecreated() throws Exception {
        StandInServer.start();
        CloudDiskTab.loadConfig();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CloudDiskTab.open(controller.get(), 4);
        // As on a rotation: the fragment manager makes each page again, from its arguments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        JsonAppListFragment catalogue = (JsonAppListFragment) pages.stream().filter(f -> f instanceof JsonAppListFragment).findFirst().get();
        AppListFragment folder = (AppListFragment) pages.stream().filter(f -> f instanceof AppListFragment).findFirst().get();
        // Each recreated page is refreshed by itself. Four rows in each shows that it rebuilt its
        // source from its arguments.
        catalogue.binding.srl.autoRefresh();
        folder.binding.srl.autoRefresh();
        await(() -> rows(folder) == 4 && catalogue.binding.rv.getAdapter() != null && catalogue.binding.rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void anEntryWithoutLinksGetsItsTabAndAPageOfferingTheRouteSwitch() throws Exception {
        StandInServer.start();
        CloudDiskTab.loadConfig();
        // The second entry gets an empty, mutable list of links.
        FirstActivity.lanzou.get(1).put("链接", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TwoFragment tab = CloudDiskTab.tab(main);
        // An entry with no links still gets its tab.
        assertEquals(2, tab.binding.tabs.getTabCount());
        tab.binding.tabs.getTabAt(1).select();
        // The index in getFragments matches the tab index.
        JsonAppListFragment page = (JsonAppListFragment) TwoFragment.getFragments(tab).get(1);
        await(() -> page.binding.switchRoute.getVisibility() == View.VISIBLE);
    }
}
