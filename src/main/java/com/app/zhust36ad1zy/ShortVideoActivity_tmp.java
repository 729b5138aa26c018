package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MergedRunnables;

import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;

/**
 * The older short-video screen: ShortVideoActivity's screen, api list and request, wired through its
 * own listeners (ShortVideoTmpActivityClickListener: back, parse, paste; ActivityDialogClickListener
 * kind 9: the api). Each link of the answer is fetched for its content type (motion tag 10, SniffCallback
 * kind 3); a video link plays, and ShortVideoActionListener copies or downloads it.
 */
public class ShortVideoActivity_tmp extends ShortVideoActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Set after super.initActivity, so these listeners replace any the parent screen put on
        // the same three views.
        ActivityShortVideoBinding views = (ActivityShortVideoBinding) binding;
        views.toolbar.setNavigationOnClickListener(new ShortVideoTmpActivityClickListener(this, 0));
        views.fab.setOnClickListener(new ShortVideoTmpActivityClickListener(this, 1));
        views.textInputLayout1.setEndIconOnClickListener(new ShortVideoTmpActivityClickListener(this, 2));
    }

    /** url is "http" and a piece of the answer; the sniff (motion tag 10) takes the piece. */
    @Override
    void processVideoUrl(String url) {
        new MergedRunnables(10, new ShortVideoHost(this, url, "GET", null, null, url, 1), url.substring(4)).run();
    }

    /** A sniffed video link (SniffResultTask kind 2): it plays as on ShortVideoActivity; the buttons copy and download it. */
    static void showVideo(ShortVideoActivity_tmp activity, SniffCallback callback, String link) {
        // This plays the fixed link, but both buttons act on callback.url. button1 is
        // ShortVideoActionListener kind 0 and button2 is kind 1.
        dispatchSetupVideoPlayer(activity, link);
        ((ActivityShortVideoBinding) activity.binding).button1.setOnClickListener(new ShortVideoActionListener(callback, callback.url, 0));
        ((ActivityShortVideoBinding) activity.binding).button2.setOnClickListener(new ShortVideoActionListener(callback, callback.url, 1));
    }

    /**
     * Each of these entry points only forwards to the ShortVideoActivity handler of the same role.
     */
    public static void onFirstViewClick(ShortVideoActivity_tmp activity, View view) {
        onBackClick(activity, view);
    }

    public static void onSecondViewClick(ShortVideoActivity_tmp activity, View view) {
        onParseClick(activity, view);
    }

    public static void onThirdViewClick(ShortVideoActivity_tmp activity, View view) {
        onPasteClick(activity, view);
    }

    public static void onDialogItemClick(ShortVideoActivity_tmp activity, DialogInterface dialog, int which) {
        onApiSelected(activity, dialog, which);
    }
}
