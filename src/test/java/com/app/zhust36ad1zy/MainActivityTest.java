package com.app.zhust36ad1zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void sheetItemOffersItsLinkAndCopiesIt() throws Exception {
        // The config is applied straight from the file under the stubs.dir property, so
        // MainActivity starts with its links and without the startup screen's own loading.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.binding.more.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView third = sheet.findViewById(R.id.three);
        assertEquals("反馈建议", third.getText().toString());
        third.performClick();
        // Idling runs the posted work: the sheet closes and the links dialog for 反馈建议 opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        Dialog links = ShadowDialog.getLatestDialog();
        assertTrue(links.isShowing());
        // The link button copies the link to the clipboard and closes the dialog.
        links.findViewById(R.id.btnLink).performClick();
        assertFalse(links.isShowing());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost/feedback.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
