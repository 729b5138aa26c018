package com.app.zhust36ad1zy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.StandInServer;

/** The download manager over tasks queued the way the app's callers queue them (Aria load, path, create). */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
    static final String TOOL = "http://localhost/files/tool.apk";
    private StandInServer server;
    private Application app;
    private byte[] tool;
    private DownActivity down;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // removeAllTask(true) clears the tasks Aria keeps between tests, so row 0 is always this
        // test's first task. The idle lets the removal's posted callbacks run.
        Aria.download(app).removeAllTask(true);
        shadowOf(Looper.getMainLooper()).idle();
        server.clearRequests();
        // tool is 48 KiB (49152 bytes), which the row shows as "48.00kb". The slow handler writes
        // it in 4096-byte blocks, so its length must be a multiple of 4096.
        tool = Files.readAllBytes(Paths.get(System.getProperty("stubs.dir"), "data/localhost/files/tool.apk"));
    }

    private String queue(String url, String name) {
        String path = AppUtils.getStoragePath() + "/" + app.getString(R.string.app_name) + "/软件/" + name;
        // The task is queued with the same Aria call chain the app's callers use. The returned
        // path is where the file should land.
        Aria.download(app).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频").setFilePath(path).create();
        return path;
    }

    private DownActivity open() {
        down = Robolectric.buildActivity(DownActivity.class, new Intent(app, DownActivity.class)).setup().get();
        return down;
    }

    /** The row at index, laid out from the adapter's current state. */
    private View row(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = down.binding.recyclerview;
        // Measuring and laying out by hand makes the RecyclerView bind rows for the adapter's
        // current state now. 1080x1920 leaves room for every row these tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the row's button shows label (the adapter follows the task's callbacks). */
    private View awaitRow(int index, String label) throws InterruptedException {
        // 400 tries at 25 ms each give the row about 10 s before the test fails.
        for (int i = 0; i < 400; i++) {
            View row = row(index);
            if (row != null && label.equals(text(row, R.id.button))) return row;
            Thread.sleep(25);
        }
        throw new AssertionError("row " + index + " never showed " + label + ", shows " + text(row(index), R.id.button));
    }

    private static void awaitProgress(AbsEntity task, long bytes) throws InterruptedException {
        // This uses the same 10 s budget. The assert needs progress to sit exactly at bytes, which
        // holds because the slow handler stalls there.
        for (int i = 0; i < 400 && task.getCurrentProgress() < bytes; i++) Thread.sleep(25);
        assertEquals(bytes, task.getCurrentProgress());
    }

    @Test
    public void queuedDownloadIsFetchedAndShowsDoneInTheManager() throws Exception {
        String path = queue(TOOL, "tool.apk");
        open();
        View row = awaitRow(0, "查看");
        assertEquals("tool.apk", text(row, R.id.name));
        assertEquals("48.00kb", text(row, R.id.file_size));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        assertArrayEquals(tool, Files.readAllBytes(Paths.get(path)));
        assertTrue(server.requests().contains("localhost/files/tool.apk"));
    }

    /**
     * A file whose first two answers stall after 16 KiB until let go: the row button pauses, the bar's
     * switch resumes all, the switch pauses all while one runs, the row button resumes; each resume
     * asks only for the bytes not yet saved.
     */
    @Test
    public void rowButtonAndSwitchStopAndResumeFromTheSavedBytes() throws Exception {
        List<String> ranges = new CopyOnWriteArrayList<>();
        CountDownLatch[] gates = {new CountDownLatch(1), new CountDownLatch(1)};
        server.handle("localhost", "/files/slow.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // n numbers the answers from 0. Only answers 0 and 1 stall, and the third runs to the
            // end.
            int n = ranges.size() - 1;
            // A Range of "bytes=16384-" loses its non-digits and leaves 16384. With no Range the
            // answer is a full 200 from 0, and ranges records "null".
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // The length is the bytes still to send, for example 49152 - 16384 = 32768 for the
            // first resume.
            exchange.sendResponseHeaders(range == null ? 200 : 206, tool.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int at = from; at < tool.length; at += 4096) {
                    // Each stalling answer pauses after its own first 16384 bytes, at 16384 and
                    // then at 32768, for up to 10 s.
                    if (at == from + 16384 && n < 2) gates[n].await(10, TimeUnit.SECONDS);
                    out.write(tool, at, 4096);
                    out.flush();
                }
            } catch (IOException | InterruptedException gone) {
                // the client stopped the download
            }
        });
        String path = queue("http://localhost/files/slow.apk", "slow.apk");
        open();
        AbsEntity task = Aria.download(app).getTotalTaskList().get(0);

        awaitProgress(task, 16384);
        // Pausing while the server is stalled leaves exactly 16384 bytes saved.
        awaitRow(0, "暂停").findViewById(R.id.button).performClick();
        View row = awaitRow(0, "恢复");
        assertEquals("16.00kb/48.00kb", text(row, R.id.file_size));
        // 16384 of 49152 bytes is 33.3%, which shows as 33.
        assertEquals(33, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
        assertEquals(16384, new File(path).length());
        // Releasing gate 0 lets the first, abandoned answer end. Its write then fails and the
        // catch swallows it.
        gates[0].countDown();

        // The switch resumes every task. The second answer starts at 16384 and stalls at 32768.
        down.binding.switchClose.performClick();
        awaitProgress(task, 32768);
        awaitRow(0, "暂停");
        down.binding.switchClose.performClick();
        awaitRow(0, "恢复");
        // Gate 1 is released only after the switch has paused the task, so the row button's resume
        // must send a third request from 32768.
        gates[1].countDown();

        row(0).findViewById(R.id.button).performClick();
        awaitRow(0, "查看");
        // "null" is the first request, which had no Range header.
        assertEquals(List.of("null", "bytes=16384-", "bytes=32768-"), ranges);
        assertArrayEquals(tool, Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void failedDownloadShowsRetryAndRetryFetchesAgain() throws Exception {
        // No handler serves later.apk yet, so the first fetch fails, the row shows 重试, and no file
        // is created.
        String path = queue("http://localhost/files/later.apk", "later.apk");
        open();
        awaitRow(0, "重试");
        assertFalse(new File(path).exists());

        server.handle("localhost", "/files/later.apk", exchange -> StandInServer.send(exchange, 200, "application/octet-stream", tool));
        row(0).findViewById(R.id.button).performClick();
        awaitRow(0, "查看");
        assertArrayEquals(tool, Files.readAllBytes(Paths.get(path)));
    }

    /** After a row is deleted, a report from a task below it still lands on that task's own row. */
    @Test
    public void deletingARowKeepsLaterReportsOnTheirOwnRows() throws Exception {
        queue(TOOL, "one.apk");
        // The query suffixes make three distinct URLs for the same bytes, so Aria keeps three
        // tasks.
        queue(TOOL + "?2", "two.apk");
        queue(TOOL + "?3", "three.apk");
        open();
        awaitRow(2, "查看");
        DownloadEntity second = (DownloadEntity) Aria.download(app).getTotalTaskList().get(1);

        row(0).findViewById(R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This report for the second task comes after row 0 was removed. It must find two.apk by
        // its task and not by its old index 1.
        down.onTaskRunning(new DownloadTask(second));
        assertEquals("two.apk", text(row(0), R.id.name));
        assertEquals("three.apk", text(row(1), R.id.name));
    }

    /** A long press deletes one task with its file; delete all asks, then "仅删除任务" keeps the files. */
    @Test
    public void longPressDeletesOneWithItsFileAndDeleteAllKeepsTheFiles() throws Exception {
        String first = queue(TOOL, "one.apk");
        String second = queue(TOOL + "?2", "two.apk");
        open();
        awaitRow(0, "查看");
        awaitRow(1, "查看");

        row(0).findViewById(R.id.cardview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the single-task dialog the negative button deletes the task together with its file.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, down.binding.recyclerview.getAdapter().getItemCount());
        assertEquals("two.apk", text(row(0), R.id.name));
        assertFalse(new File(first).exists());

        down.binding.deleteAll.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the delete-all dialog the positive button is "仅删除任务": the tasks go and the files
        // stay.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, down.binding.recyclerview.getAdapter().getItemCount());
        assertEquals(0, Aria.download(app).getTotalTaskList().size());
        assertTrue(new File(second).exists());
    }
}
