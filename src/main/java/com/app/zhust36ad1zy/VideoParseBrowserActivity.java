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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;

/**
 * A browser page (extra url) whose toolbar shows the page title and address
 * (VideoParseBrowserChromeClient); parse asks for a line and hands the page to VideoParseActivity,
 * open shows it in the system browser.
 */
public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    private AgentWeb agentWeb;
    /** The line chosen in the single-choice dialog. */
    int position;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        // Index 1 places the WebView after the root's first child. A height of 0 with weight 1
        // makes it fill the space the other children leave.
        binding.getRoot().addView(webView, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // A missing url extra becomes the string "null".
        agentWeb = new AgentWeb(webView, new VideoParseBrowserChromeClient(this), String.valueOf(getIntent().getStringExtra("url")));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.button1.setOnClickListener(new VideoParseClickListener(this, 0));
        binding.button2.setOnClickListener(new VideoParseClickListener(this, 1));
    }

    static AgentWeb getAgentWeb(VideoParseBrowserActivity activity) {
        return activity.agentWeb;
    }

    /** Asks for the parse line; its OK hands the page shown to the video-parse screen. */
    static void onParseClick(VideoParseBrowserActivity activity, View view) {
        // position starts at 0 for each new screen and then keeps the last line confirmed here.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setPositiveButton("确定", new ActivityDialogClickListener(11, activity))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(VideoParseActivity.lineNames(activity), activity.position, new DialogClickListener(10)).create();
        dialog.setTitle("请选择解析线路");
        dialog.setOnShowListener(new DialogShowListener(dialog, 9));
        dialog.show();
    }

    /** Opens the page shown in the system browser. */
    static void onOpenClick(VideoParseBrowserActivity activity, View view) {
        try {
            // getUrl can be null before any page has loaded; the resulting exception is caught and
            // only logged.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.agentWeb.getWebCreator().getWebView().getUrl())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** OK on the line dialog: the checked line parses the page shown. */
    static void onDialogItemClick(VideoParseBrowserActivity activity, DialogInterface dialogInterface, int which) {
        // -1 means no row is checked, and then nothing opens.
        int checked = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.position = checked;
            // VideoParseActivity parses at once only when "url" is not null, so a null page
            // address opens it without parsing.
            activity.startActivity(new Intent(activity, VideoParseActivity.class)
                    .putExtra("url", activity.agentWeb.getWebCreator().getWebView().getUrl()).putExtra("position", checked));
        }
    }

    static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    static void onDialogClick(DialogInterface dialogInterface, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialogInterface);
    }
}
