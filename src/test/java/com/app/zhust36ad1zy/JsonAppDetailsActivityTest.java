package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.StandInServer;

/** An app's details from the JSON catalogue: the line chooser, the task gate and the three ways to a line. */
@RunWith(RobolectricTestRunner.class)
public class JsonAppDetailsActivityTest {
    /**
     * APK ends in .apk and goes to Aria. PAGE does not, and goes to Web, the browser or the
     * clipboard.
     */
    private static final String APK = "http://localhost/apps/notes.apk", PAGE = "http://localhost/help.html";

    private final StandInServer server = StandInServer.start();
    private JsonAppDetailsActivity activity;

    /** Opens the screen with the extras the catalogue row puts, for lanzou entry position. */
    private void open(int position) throws Exception {
        // The lines travel as a JSON array string in the "url" extra.
        open(position, new Gson().toJson(List.of(APK, PAGE)));
    }

    private void open(int position, String lines) throws Exception {
        // applyConfig fills FirstActivity's static lists, so lanzou holds the entry that position
        // points to. The FirstActivity is only built, not set up, so its startup never runs.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsonAppDetailsActivity.class)
                .putExtra("title", "记事本").putExtra("size", "3.1 MB").putExtra("time", "1700000000000")
                .putExtra("image", "http://localhost/images/notes.png").putExtra("url", lines)
                .putExtra("describe", "简单的记事本。").putExtra("describeImage", "http://localhost/images/intro.png")
                .putExtra("position", position);
        activity = Robolectric.buildActivity(JsonAppDetailsActivity.class, intent).setup().get();
    }

    /** Taps 点击下载, checks line index and confirms; returns the dialog shown then. */
    private Dialog chooseLine(int index) {
        ((ActivityAppDetailsBinding) activity.binding).download.performClick();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser lists one row per line, two here.
        assertEquals(2, lines.getListView().getCount());
        lines.getListView().setItemChecked(index, true);
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the dialog the positive button posts exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anApkLineIsDownloadedByAria() throws Exception {
        open(0);
        assertEquals("记事本", ((ActivityAppDetailsBinding) activity.binding).name.getText().toString());
        Dialog choices = chooseLine(0);
        tap(choices, R.id.dialog_app_download);
        assertFalse(choices.isShowing());
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        boolean queued = false;
        // Aria's list can hold tasks from other tests, so any task with this URL and a path ending
        // /软件/记事本.apk (from the title) counts.
        for (Object task : Aria.download(activity).getTotalTaskList()) {
            DownloadEntity entity = (DownloadEntity) task;
            queued |= APK.equals(entity.getUrl()) && entity.getFilePath().endsWith("/软件/记事本.apk");
        }
        assertTrue(queued);
    }

    @Test
    public void anotherLineOpensInWebTheBrowserOrTheClipboard() throws Exception {
        open(0);
        tap(chooseLine(1), R.id.dialog_app_download);
        Intent web = shadowOf(activity).getNextStartedActivity();
        // A non-apk line taken through dialog_app_download opens Web with the line as url and the
        // app image.
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals(PAGE, web.getStringExtra("url"));
        assertEquals("http://localhost/images/notes.png", web.getStringExtra("image"));

        tap(chooseLine(1), R.id.dialog_app_browser);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PAGE, view.getDataString());

        tap(chooseLine(0), R.id.dialog_app_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(APK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theTaskGateHoldsWhileTheTaskFileIsMissing() throws Exception {
        // lanzou entry 1 has 任务 开启
        open(1);
        // While the gate holds, the dialog has no download choice and TaskActivity is opened
        // instead.
        assertNull(chooseLine(0).findViewById(R.id.dialog_app_download));
        assertEquals(TaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a folder under the task file's name does not count
        assertTrue(new File(activity.getFilesDir(), "task.txt").mkdirs());
        assertNull(chooseLine(0).findViewById(R.id.dialog_app_download));
        assertEquals(TaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLinesTheButtonSaysSoAndTappingItOpensNothing() throws Exception {
        // A missing extra and an empty JSON array both count as having no lines.
        for (String lines : new String[] {null, "[]"}) {
            open(0, lines);
            ((ActivityAppDetailsBinding) activity.binding).download.performClick();
            assertEquals("无解析接口", ((ActivityAppDetailsBinding) activity.binding).download.getText().toString());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
