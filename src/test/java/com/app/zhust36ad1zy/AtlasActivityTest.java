package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.StandInServer;

/** The atlas screen the 工具 tab opens: a link's images listed and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {
    /**
     * JUnit makes a new instance for every test method, so each test calls StandInServer.start()
     * again.
     */
    private final StandInServer server = StandInServer.start();

    @Test
    public void aSharedLinksImagesAreListedAndTheButtonDownloadsThemAll() throws Exception {
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class).setup().get();
        // The link follows other text in the field, so the screen has to pick the URL out of the
        // text before it fetches anything.
        activity.binding.textInputEditText.setText("看看这个图集 http://localhost/atlas/post1.html");
        activity.binding.button.performClick();
        // The page links two pictures and itself; only the pictures are kept.
        await(() -> server.requests().containsAll(List.of("localhost/atlas/post1.html", "localhost/atlas/1.png", "localhost/atlas/2.png"))
                && server.requests().stream().filter("localhost/atlas/post1.html"::equals).count() == 2 && activity.images.size() == 2);
        // These checks come after the await, which waits until images holds both pictures, so the
        // list and the button are read in their filled state.
        assertEquals(View.VISIBLE, activity.binding.rv.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fab.getVisibility());
        assertEquals(Set.of("http://localhost/atlas/1.png", "http://localhost/atlas/2.png"),
                activity.images.stream().map(i -> i.get("链接")).collect(Collectors.toSet()));
        View first = row(activity.binding.rv, 0);
        assertEquals(activity.images.get(0).get("链接"), ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The 大小 value is kept as a plain byte count in a string, "74", not as a formatted size.
        assertEquals("74", activity.images.get(0).get("大小"));

        // Aria's task list can still hold tasks from earlier tests, so the test counts the new
        // tasks against this baseline.
        int before = Aria.download(activity).getTotalTaskList().size();
        activity.binding.fab.performClick();
        List<AbsEntity> tasks = Aria.download(activity).getTotalTaskList();
        assertEquals(before + 2, tasks.size());
        DownloadEntity last = (DownloadEntity) tasks.get(tasks.size() - 1);
        assertTrue(last.getFilePath(), last.getFilePath().endsWith("/" + activity.getString(R.string.app_name) + "/图片/"
                + last.getUrl().substring(last.getUrl().lastIndexOf('/') + 1)));
        assertEquals("已添加 2 张图片到下载列表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLinkAsksForOneAndAFailedPageLeavesTheListHidden() throws Exception {
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class).setup().get();
        // Requests are cleared so that the empty check below covers only this test's input.
        server.clearRequests();
        activity.binding.textInputEditText.setText("没有链接");
        // IME_ACTION_GO from the keyboard must start the same load as the button.
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(activity.getString(R.string.i13a_atlas_hint), activity.binding.textInputLayout.getError().toString());
        assertTrue(server.requests().isEmpty());

        activity.binding.textInputEditText.setText("http://localhost/atlas/gone.html");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        await(() -> server.requests().equals(List.of("localhost/atlas/gone.html")));
        // The sleep gives the failed response time to reach the screen, so the await below sees
        // the final state and not the state before the answer arrived.
        Thread.sleep(300);
        await(() -> activity.binding.rv.getVisibility() == View.GONE && activity.images.isEmpty());
        assertEquals(View.GONE, activity.binding.fab.getVisibility());
    }
}
