package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Video parse: a platform from the left drawer opens in the parse browser, whose parse brings the page back on a line; lines and open modes. */
@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {
    /**
     * Typed into the input as is; the loaded address carries it through AppUtils.encodeUrl after
     * "url=".
     */
    private static final String LINK = "http://localhost/shortvideo/video.mp4";

    /**
     * setup() runs create, start and resume, so the binding is filled and any load made on start
     * has happened before the test reads it.
     */
    private static VideoParseActivity open(Intent intent) {
        return Robolectric.buildActivity(VideoParseActivity.class, intent).setup().get();
    }

    /** The drawer shown over the activity. */
    private static BasePopupView drawer(Activity activity) {
        // The popup is added to the decor view last, so the newest child is the drawer just
        // opened. Opening anything over it first would break the cast.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return (BasePopupView) decor.getChildAt(decor.getChildCount() - 1);
    }

    private static TextView option(BasePopupView drawer, int n) {
        // n runs 0 to 4 for option1 to option5. Any other n throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5};
        return drawer.findViewById(ids[n]);
    }

    private static void chooseLine(int index) {
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly two lines are offered. The index is zero-based, so index 1 is the one shown as
        // 线路2 and sent as line=2.
        assertEquals(2, lines.getListView().getCount());
        lines.getListView().setItemChecked(index, true);
        // The item is checked before OK is pressed, because OK reads the checked item. Idling then
        // runs the work OK posts, such as the toast or the started activity.
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlatformOpensInTheBrowserWhoseParseBringsThePageBackOnTheLineChosen() {
        VideoParseActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class));
        activity.binding.button2.performClick();
        BasePopupView platforms = drawer(activity);
        assertEquals("视频平台", ((TextView) platforms.findViewById(R.id.title)).getText().toString());
        assertEquals("哔哩哔哩", option(platforms, 4).getText().toString());
        option(platforms, 1).performClick();
        assertTrue(option(platforms, 1).isSelected());
        assertFalse(option(platforms, 0).isSelected());
        // Picking a platform dismisses the drawer, which detaches it from the window.
        assertNull(platforms.getParent());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/video/iqiyi.html", page.getStringExtra("url"));

        VideoParseBrowserActivity browser = Robolectric.buildActivity(VideoParseBrowserActivity.class, page).setup().get();
        WebView web = VideoParseBrowserActivity.getAgentWeb(browser).getWebCreator().getWebView();
        assertEquals("http://localhost/video/iqiyi.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the title callback is driven by hand. The title
        // goes to the toolbar title, and the URL stays as the subtitle.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "爱奇艺");
        assertEquals("爱奇艺", browser.binding.toolbar.getTitle().toString());
        assertEquals("http://localhost/video/iqiyi.html", browser.binding.toolbar.getSubtitle().toString());

        browser.binding.button2.performClick();
        Intent outside = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://localhost/video/iqiyi.html", outside.getDataString());

        browser.binding.button1.performClick();
        chooseLine(1);
        Intent parse = shadowOf(browser).getNextStartedActivity();
        assertEquals(VideoParseActivity.class.getName(), parse.getComponent().getClassName());
        VideoParseActivity parsed = open(parse);
        assertEquals("线路2", parsed.binding.toolbar.getSubtitle().toString());
        assertEquals("http://localhost/jx/?line=2&url=" + AppUtils.encodeUrl("http://localhost/video/iqiyi.html"),
                shadowOf(parsed.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void anEmptyLinkIsRefusedAndALinkParsesOnTheLineAndTheWayChosen() {
        VideoParseActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), VideoParseActivity.class));
        // With an empty input, pressing parse sets the field error and loads nothing.
        activity.binding.button1.performClick();
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout1.getError()));
        assertNull(shadowOf(activity.binding.webview).getLastLoadedUrl());

        activity.binding.textInputEditText.setText(LINK);
        activity.binding.button1.performClick();
        assertNull(activity.binding.textInputLayout1.getError());
        assertEquals("http://localhost/jx/?url=" + AppUtils.encodeUrl(LINK), shadowOf(activity.binding.webview).getLastLoadedUrl());

        // The line menu is the toolbar item with id 0.
        activity.binding.toolbar.getMenu().performIdentifierAction(0, 0);
        chooseLine(1);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("线路2", activity.binding.toolbar.getSubtitle().toString());
        String line2 = "http://localhost/jx/?line=2&url=" + AppUtils.encodeUrl(LINK);

        // the right drawer: 复制链接, then 外部浏览器; it opens with the way chosen marked
        activity.binding.button3.performClick();
        BasePopupView modes = drawer(activity);
        assertEquals("打开方式", ((TextView) modes.findViewById(R.id.title)).getText().toString());
        assertTrue(option(modes, 0).isSelected());
        // Option 3 is 复制链接, and the chosen way also becomes button3's text.
        option(modes, 3).performClick();
        assertEquals("复制链接", activity.binding.button3.getText().toString());
        activity.binding.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link uses the line chosen earlier, not the first one.
        assertEquals(line2, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        activity.binding.button3.performClick();
        modes = drawer(activity);
        // Reopening the drawer marks only the way now chosen.
        assertTrue(option(modes, 3).isSelected());
        assertFalse(option(modes, 0).isSelected());
        option(modes, 2).performClick();
        activity.binding.button1.performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(line2, outside.getDataString());
    }
}
