package com.app.zhust36ad1zy.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.zhust36ad1zy.DownActivity;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    @Test
    public void downloadCardOpensTheDownloadManager() throws Exception {
        StandInServer.start();
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(), new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")), "UTF-8"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.iconCard).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DownActivity.class, next).setup();
    }
}
