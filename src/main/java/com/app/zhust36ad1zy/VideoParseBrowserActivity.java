package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityVideoParseBrowserBinding;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.just.agentweb.AgentWeb;

/**
 * A browser page (extra url) whose toolbar shows the page title and address
 * (VideoParseBrowserChromeClient); holds the members the dispatchers call.
 */
public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    private AgentWeb agentWeb;
    /** The line chosen in the single-choice dialog. */
    int position;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        binding.getRoot().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        agentWeb = new AgentWeb(webView, new VideoParseBrowserChromeClient(this), String.valueOf(getIntent().getStringExtra("url")));
    }

    static AgentWeb getAgentWeb(VideoParseBrowserActivity activity) {
        return activity.agentWeb;
    }

    /** Hands the page shown to the video-parse screen. */
    static void onParseClick(VideoParseBrowserActivity activity, View view) {
        Intent intent = new Intent(activity, VideoParseActivity.class);
        intent.putExtra("url", activity.agentWeb.getWebCreator().getWebView().getUrl());
        activity.startActivity(intent);
    }

    /** Opens the page shown in the system browser. */
    static void onOpenClick(VideoParseBrowserActivity activity, View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.agentWeb.getWebCreator().getWebView().getUrl())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** OK on the single-choice dialog: the checked row becomes the chosen line. */
    static void onDialogItemClick(VideoParseBrowserActivity activity, DialogInterface dialogInterface, int which) {
        int checked = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.position = checked;
        }
    }

    static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    static void onDialogClick(DialogInterface dialogInterface, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialogInterface);
    }
}
