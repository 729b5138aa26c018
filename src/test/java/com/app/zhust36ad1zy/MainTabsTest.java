package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.app.zhust36ad1zy.fragment.CloudDiskTab;
import com.app.zhust36ad1zy.fragment.FourFragment;
import com.app.zhust36ad1zy.fragment.GameFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;
import com.app.zhust36ad1zy.fragment.OneFragment;
import com.app.zhust36ad1zy.fragment.ThreeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

import stubs.StandInServer;

/** The main screen's home, 工具 and 我的 tabs, the screens the 工具 tab opens, and the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the config is applied, so every list and link below loads
        // from it.
        StandInServer.start();
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom tab and returns its page. */
    private Fragment tab(int id, int position) {
        main.binding.navView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 tags each page "f" plus its item id, which is the position here. The tab must
        // be tapped and the looper idled first, or the page does not exist yet and null comes
        // back.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Returns null when
     * none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first EditText. Dialog inputs have no id to look up, so they are
     * found this way. Returns null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheConfigsBannerToolsAndNoticesAndTheirTapsOpenTheirLinks() throws Exception {
        OneFragment home = (OneFragment) tab(R.id.tab_home, 0);
        RecyclerView tools = home.binding.tools;
        RecyclerView inform = home.binding.inform;
        // The config file gives 3 tools and 1 notice; these counts change with it.
        assertEquals(3, tools.getAdapter().getItemCount());
        assertEquals(1, inform.getAdapter().getItemCount());

        // The first banner page: its title; its one "内置" link opens the in-app browser.
        View page = withText(home.binding.banner, "新版上线");
        assertNotNull(page);
        // findViewById returns the first card in the banner, which is the first page's.
        home.binding.banner.findViewById(R.id.card).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("新版上线", browser.getStringExtra("标题"));
        assertEquals("http://localhost/help.html", browser.getStringExtra("网址"));

        // A tool with one link opens it the same way; a notice with a backup link offers both lines.
        tools.getChildAt(1).performClick();
        assertEquals("http://localhost/changes.html", shadowOf(main).getNextStartedActivity().getStringExtra("网址"));
        inform.getChildAt(0).performClick();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lines.isShowing());
        assertEquals(2, lines.getListView().getCount());
        // The positive button opens the chosen line outside the app through ACTION_VIEW, not in
        // BrowserActivity.
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/notice.html", view.getDataString());
    }

    @Test
    public void toolsTabOpensTheGameListTheFolderSearchAndTheCloudDiskScreen() throws Exception {
        ThreeFragment tools = (ThreeFragment) tab(R.id.tab_tools, 2);
        withText(tools.binding.list, "游戏列表").performClick();
        Intent games = shadowOf(main).getNextStartedActivity();
        assertEquals("game", games.getStringExtra("page"));
        // The started intent is replayed into ToolPagesActivity. Its "page" extra "game" puts a
        // GameFragment at f0.
        ToolPagesActivity host = Robolectric.buildActivity(ToolPagesActivity.class, games).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GameFragment list = (GameFragment) host.getSupportFragmentManager().findFragmentByTag("f0");
        // Polls for up to 100 × 50 ms = 5 s, idling each time so results posted from the
        // background reach the list.
        for (int i = 0; i < 100 && GameFragment.getItemList(list).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(GameFragment.getItemList(list).isEmpty());

        // The folder search opens on the config's first cloud-disk folder, the catalogue channel passed over.
        withText(tools.binding.list, "文件夹搜索").performClick();
        assertEquals("http://www.lanzoux.com/b0demo", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // LanzouActivity: one page and one tab per lanzou entry, built as the cloud-disk tab builds them; each page
        // loads its rows the first time its tab shows, without a pull.
        withText(tools.binding.list, "云盘").performClick();
        LanzouActivity disk = Robolectric.buildActivity(LanzouActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = disk.findViewById(R.id.viewpager);
        TabLayout tabs = disk.findViewById(R.id.tabs);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        assertEquals("云盘", tabs.getTabAt(1).getText().toString());
        JsonAppListFragment first = (JsonAppListFragment) disk.getSupportFragmentManager().findFragmentByTag("f0");
        CloudDiskTab.await(() -> first.binding.rv.getAdapter() != null && first.binding.rv.getAdapter().getItemCount() == 4);
        // false skips the smooth scroll, so the second page is created on the next idle.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        AppListFragment folder = (AppListFragment) disk.getSupportFragmentManager().findFragmentByTag("f1");
        CloudDiskTab.await(() -> CloudDiskTab.rows(folder) == 4);
    }

    @Test
    public void cloudDiskScreenOpensEmptyWhenTheConfigHasNoEntries() {
        // FirstActivity.lanzou is static and shared by every test. It is put back in finally, even
        // when the assertion fails.
        ArrayList<HashMap<String, Object>> entries = FirstActivity.lanzou;
        FirstActivity.lanzou = new ArrayList<>();
        try {
            LanzouActivity disk = Robolectric.buildActivity(LanzouActivity.class).setup().get();
            assertEquals(0, ((ViewPager2) disk.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        } finally {
            FirstActivity.lanzou = entries;
        }
    }

    /** Sets or clears the startup password through the 我的 tab's sheet. */
    private void password(FourFragment mine, String password) {
        mine.binding.password.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Either choice closes the sheet. Setting a password then opens an input dialog, whose
        // EditText is found by searching its decor view.
        sheet.findViewById(password == null ? R.id.clearPassword : R.id.setPassword).performClick();
        assertFalse(sheet.isShowing());
        if (password != null) {
            AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
            editText(input.getWindow().getDecorView()).setText(password);
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordSetOnMineGatesTheNextStartAndClearingItRemovesTheGate() throws Exception {
        FourFragment mine = (FourFragment) tab(R.id.tab_mine, 3);
        assertEquals("未设置", mine.binding.passwordState.getText().toString());
        // "27" is the code the keypad must receive on the next start.
        password(mine, "27");
        assertEquals("已设置，启动时需输入", mine.binding.passwordState.getText().toString());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // 2 then 8 is not the code, so no next screen starts within 2.5 s. After shan and 7 the
        // keypad closes and the next screen starts within 10 s.
        keypad.findViewById(R.id.two).performClick();
        keypad.findViewById(R.id.eight).performClick();
        assertNull(FirstActivityTest.awaitNext(first, 2500));
        keypad.findViewById(R.id.shan).performClick();
        keypad.findViewById(R.id.seven).performClick();
        assertFalse(keypad.isShowing());
        assertNotNull(FirstActivityTest.awaitNext(first, 10000));

        // Clearing the password resets the state text, and a fresh start goes on without the
        // keypad.
        password(mine, null);
        assertEquals("未设置", mine.binding.passwordState.getText().toString());
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNotNull(FirstActivityTest.awaitNext(again, 10000));
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenWhichCopiesTheTraceAndRestarts() throws Exception {
        // Setting up FirstActivity installs the app's default handler. The previous one is
        // restored in finally so later tests do not run with it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Robolectric.buildActivity(FirstActivity.class).setup();
        try {
            // The handler is called directly rather than by throwing, so the test thread survives.
            // ShadowProcess records the kill the handler makes.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The crash screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        String trace = ((TextView) error.findViewById(R.id.error)).getText().toString();
        // The trace starts with the exception's text, followed by its first stack frame.
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: boom\n\tat "));

        // button1 copies the whole trace; button2 restarts at FirstActivity and finishes the crash
        // screen.
        error.findViewById(R.id.button1).performClick();
        ClipboardManager clipboard = (ClipboardManager) error.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        error.findViewById(R.id.button2).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());
    }
}
