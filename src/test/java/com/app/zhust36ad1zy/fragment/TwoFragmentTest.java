package com.app.zhust36ad1zy.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.DownActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.SearchSoftwarePackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    @Test
    public void headerShowsTheConfigAndItsCardsOpenDownloadsSearchAndFeedback() throws Exception {
        StandInServer.start();
        CloudDiskTab.loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TwoFragment tab = CloudDiskTab.tab(main);
        assertEquals("软件库", tab.binding.title.getText().toString());
        assertEquals("云盘里的软件", tab.binding.subtitle.getText().toString());
        assertEquals(2, tab.binding.tabs.getTabCount());

        tab.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.binding.iconSearch.performClick();
        assertEquals(SearchSoftwarePackageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 反馈建议 (fourItem 3) has two links and opens outside: a line is chosen, then the browser opens it.
        tab.binding.feedbackCard.performClick();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, lines.getListView().getAdapter().getCount());
        lines.getListView().performItemClick(null, 1, 1);
        lines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost/feedback2.html", browser.getDataString());
    }
}
