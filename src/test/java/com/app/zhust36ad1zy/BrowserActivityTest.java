package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;

import com.app.zhust36ad1zy.utils.LinkOpener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The in-app browser LinkOpener opens for a link whose mode is 内置. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String URL = "http://localhost/help.html";

    @Test
    public void showsTheTitleAndPageAndItsBarAndMenuAct() {
        // A plain Activity runs LinkOpener, and its next started intent is fed to BrowserActivity,
        // so the screen gets exactly the extras LinkOpener sets.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        new LinkOpener(opener, "使用说明", "内置").onChosen(URL);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        assertEquals("使用说明", activity.binding.title.getText().toString());
        // The WebView must load the intent's URL unchanged.
        assertEquals(URL, shadowOf(activity.binding.webview).getLastLoadedUrl());

        activity.binding.reload.performClick();
        assertEquals(1, shadowOf(activity.binding.webview).getReloadInvocations());
        activity.binding.open.performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(URL, outside.getDataString());

        activity.binding.menu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 0 copies and item 1 shares. The test picks them by position, so reordering the
        // menu breaks it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Sharing goes through a chooser. The actual share intent is carried as the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URL, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.binding.back.performClick();
        // The back button only finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
