package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.fragment.CloudDiskTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubs.StandInServer;

/** The buyer-show screen: a picture from the chosen config source, another on refresh, saved on download. */
@RunWith(RobolectricTestRunner.class)
public class BuyerWelfareActivityTest {
    private final StandInServer server = StandInServer.start();

    @Before
    public void setUp() throws Exception {
        // FirstActivity.config is static, and aSourceWithoutAPictureSaysSo writes into its source
        // list, so the config is loaded again before each test. The requests that loading makes
        // are then cleared, so awaitPicture counts only the screen's own.
        CloudDiskTab.loadConfig();
        server.clearRequests();
    }

    /**
     * A BitmapDrawable is present only once a picture has been decoded and set.
     */
    private static boolean shown(BuyerWelfareActivity activity) {
        return activity.binding.img.getDrawable() instanceof BitmapDrawable;
    }

    /** The source asked, then the picture it redirected to. */
    private void awaitPicture(String source) throws InterruptedException {
        // This expects exactly two requests in order, for example "localhost/buyer/show" then
        // "localhost/buyer/show/3.png". \d matches a single digit.
        await(() -> server.requests().size() == 2);
        assertEquals("localhost/buyer/" + source, server.requests().get(0));
        assertTrue(server.requests().get(1), server.requests().get(1).matches("localhost/buyer/" + source + "/\\d\\.png"));
        // Clearing here lets the next awaitPicture count from zero.
        server.clearRequests();
    }

    @Test
    public void showsTheSourcesPictureAnotherOnRefreshAndFromTheChosenSource() throws Exception {
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        awaitPicture("show");
        await(() -> shown(activity));

        // The image is cleared so that shown() can only pass on the picture the refresh brings,
        // not the old one.
        activity.binding.img.setImageDrawable(null);
        activity.binding.button1.performClick();
        awaitPicture("show");
        await(() -> shown(activity));

        // Menu item 0 opens the source chooser. Row 1 of its list, 接口二, leads to the "daily"
        // source.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("接口二", choose.getListView().getAdapter().getItem(1));
        choose.getListView().setItemChecked(1, true);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the work posted by the positive button runs before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        awaitPicture("daily");
    }

    @Test
    public void downloadAsksForStorageFirstThenSavesThePicture() throws Exception {
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        await(() -> shown(activity));
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        int uid = activity.getApplicationInfo().uid;
        // With MANAGE_EXTERNAL_STORAGE errored, download shows the 储存权限 sheet instead of saving.
        // Its button1 must close the sheet.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity.binding.button2.performClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("储存权限", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.binding.button2.performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast is "已保存到 " followed by the absolute path. The next line strips that prefix and
        // opens the path to check the file is not empty.
        assertTrue(saved, saved.matches("已保存到 .*/" + activity.getString(R.string.app_name) + "/Image-[0-9-]+\\.jpg"));
        assertTrue(new File(saved.substring("已保存到 ".length())).length() > 0);
    }

    @Test
    public void aSourceWithoutAPictureSaysSo() throws Exception {
        ((List<Map<String, Object>>) FirstActivity.config.get("buyerWelfare_api")).get(0).put("网址", "http://localhost/buyer/none");
        Robolectric.buildActivity(BuyerWelfareActivity.class).setup();
        await(() -> "图片加载失败，请切换接口".equals(ShadowToast.getTextOfLatestToast()));
    }
}
