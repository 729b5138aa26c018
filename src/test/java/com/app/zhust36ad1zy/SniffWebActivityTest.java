package com.app.zhust36ad1zy;

import static com.app.zhust36ad1zy.fragment.CloudDiskTab.await;
import static com.app.zhust36ad1zy.fragment.CloudDiskTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.zhust36ad1zy.databinding.ItemImageSniffBinding;
import com.app.zhust36ad1zy.fragment.SniffAudioFragment;
import com.app.zhust36ad1zy.fragment.SniffWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Map;

import stubs.StandInServer;

/** The web sniffer: what its page loads is listed by type; a sniffed audio plays in its sheet until it ends. */
@RunWith(RobolectricTestRunner.class)
public class SniffWebActivityTest {

    /**
     * A plain GET for a sub-resource with no headers, for calling the WebView client by hand.
     * Robolectric's WebView loads nothing itself.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void loadedResourcesAreListedByTypeAndASniffedAudioPlaysUntilItEnds() throws Exception {
        StandInServer.start();
        // Every media source reports a length of 1000 ms, so playback ends after about a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String page = "http://localhost/sniff/index.html";
        SniffWebActivity activity = Robolectric.buildActivity(SniffWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SniffWebActivity.class).putExtra("url", page)).setup().get();
        assertEquals(page, shadowOf(activity.binding.webview).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.binding.webview).getWebViewClient();
        for (String url : new String[]{page, "http://localhost/sniff/cover.png", "http://localhost/music/audio.wav?id=s2",
                "http://localhost/shortvideo/video.mp4", "http://localhost/sniff/missing.png"}) {
            // Null means the WebView loads each resource as usual. Sniffing only records it.
            assertNull(client.shouldInterceptRequest(activity.binding.webview, request(url)));
        }
        SniffWebFragment sniffer = activity.fragment;
        // Five URLs give three entries: the page itself and the unserved missing.png add nothing.
        await(() -> sniffer.images.size() + sniffer.audios.size() + sniffer.videos.size() == 3);
        assertEquals("http://localhost/sniff/cover.png", sniffer.images.get(0).get("链接"));
        assertEquals("http://localhost/shortvideo/video.mp4", sniffer.videos.get(0).get("链接"));
        ItemImageSniffBinding image = ItemImageSniffBinding.bind(row(sniffer.binding.rv, 0));
        assertEquals("图片", image.content.getText().toString());
        // Only the last 9 characters are compared, because the name holds more text before them.
        assertEquals("cover.png", image.name.getText().toString().substring(image.name.getText().length() - 9));

        // Tab 1 lists audios and tab 2 lists videos.
        sniffer.binding.tabs.getTabAt(1).select();
        View audio = row(sniffer.binding.rv, 0);
        assertEquals("audio.wav", ((TextView) audio.findViewById(R.id.name)).getText().toString());
        audio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SniffAudioFragment player = (SniffAudioFragment) sniffer.getChildFragmentManager().findFragmentByTag("audio");
        assertTrue(player.sheet.dialog.isShowing());
        assertTrue(player.player.isPlaying());

        // 1100 ms passes the 1000 ms length. Completion closes the sheet and removes the "audio"
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(player.sheet.dialog.isShowing());
        assertNull(sniffer.getChildFragmentManager().findFragmentByTag("audio"));

        sniffer.binding.tabs.getTabAt(2).select();
        row(sniffer.binding.rv, 0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("http://localhost/shortvideo/video.mp4", view.getDataString());
    }

    @Test
    public void theGoActionOfTheAddressFieldListsWhatTheTypedPageLoadsInsteadOfTheSettingsPage() throws Exception {
        StandInServer.start();
        SniffWebActivity activity = Robolectric.buildActivity(SniffWebActivity.class).setup().get();
        // Without a "url" extra, the address field starts at sniff_url.
        assertEquals(activity.getString(R.string.sniff_url), activity.binding.address.getText().toString());
        WebViewClient client = shadowOf(activity.binding.webview).getWebViewClient();
        SniffWebFragment sniffer = activity.fragment;
        // This image is listed before the typed address is loaded, and the final assertion checks
        // that it is gone.
        client.shouldInterceptRequest(activity.binding.webview, request("http://localhost/sniff/cover.png"));
        await(() -> sniffer.images.size() == 1);

        String page = "http://localhost/jx/index.html?url=http://localhost/shortvideo/video.mp4";
        activity.binding.address.setText(page);
        // GO loads the typed address and clears what was listed for the previous page.
        activity.binding.address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(page, shadowOf(activity.binding.webview).getLastLoadedUrl());
        for (String url : new String[]{page, "http://localhost/shortvideo/video.mp4"}) {
            client.shouldInterceptRequest(activity.binding.webview, request(url));
        }
        await(() -> sniffer.videos.size() == 1);
        assertEquals("http://localhost/shortvideo/video.mp4", sniffer.videos.get(0).get("链接"));
        assertEquals(0, sniffer.images.size() + sniffer.audios.size());
    }
}
