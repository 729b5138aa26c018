/*
 * Plays a video fetched from one entry of the shared endpoint list in
 * FirstActivity.randomBeauties_api, and lets the user refresh it, switch entries or queue the
 * current video for download. initActivity sets up the bars, the toolbar and the player with its
 * controller, then calls getVideo. getVideo reads the entry at position and either passes its
 * address to AppUtils.parseVideoUrl or releases the player, shows the loading dialog and enqueues
 * a request. The callback objects reach back through the static bridge methods at the end, which
 * set mVideoUrl, dismiss the loading dialog and start downloads.
 */
package com.app.zhust36ad1zy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.music.notification.DownloadCallback;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityRandomBeautiesBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import callback.DownloadDialogCallback;
import theme.ThemeColorUtils;

import com.arialyy.aria.core.Aria;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 视频播放的Activity
 */
public class RandomBeautiesActivity extends BaseActivity {

    /**
     * 控制器
     */
    private StandardVideoController controller;
    /**
     * 视频URL
     */
    private String mVideoUrl;
    /**
     * 文件名称
     */
    private String mFileName = "";
    // 记录解析接口位置
    private int position = 0;
    /**
     * Address of the current endpoint; getVideo and onChoiceConfirmed both write it.
     */
    private String api;
    private void getVideo() {
        try {
            // Reads the "网址" key of the entry at position; if position is out of range the
            // exception is only printed and api keeps its previous value.
            api = String.valueOf(FirstActivity.randomBeauties_api.get(position).get("网址"));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        Log.d("XLog", "XLog:getVideo:api:" +api);

        // One fixed address goes through processVideoUrl instead of the request path, and no
        // loading dialog is shown on this branch.
        if (api.equals("https://api.lolimi.cn/API/xjj/xjj.php")){
            processVideoUrl(api);
        } else {
            // Taps that AppUtils.isFastClick reports as too quick skip the release, the loading
            // dialog and the request entirely.
            if (!AppUtils.isFastClick()) {
                ((ActivityRandomBeautiesBinding)binding).videoview.release();
                AppUtils.showLoading(context);
                // Callback code 4 tells DownloadResultCallback which handling to apply to the
                // response for this activity.
                android.support.v4.media.OutlinedHelpers.get(api, null ,null)
                        .enqueue(new DownloadResultCallback(this,4));
            }
        }
    }
    // 导航点击
    private void onNavigationClick(View view) { finish(); }
    // 刷新视频
    private void onRefreshClick(View view) { getVideo(); }
    // 打开下载对话框
    private void onDownloadClick(View view) {
        // Code 1 with this activity lets the dialog callback route back to this screen, for
        // example through downloadVideo.
        AppUtils.showDownloadDialog(context,new DownloadDialogCallback(1,this));
    }
    // 更换接口
    private void onChoiceConfirmed(DialogInterface dialog, int which) {
        // The checked index comes from the dialog's list, which is built in the same order as
        // randomBeauties_api; picking the third name gives 2, so position becomes 2.
        int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
        // With nothing checked the index is -1, so api and position stay unchanged and no toast is
        // shown.
        if (selectedPosition != -1) {
            api = String.valueOf(FirstActivity.randomBeauties_api.get(selectedPosition).get("网址"));
            position = selectedPosition;
            Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the choice changed; getVideo reads api again from position, so the
        // current entry is always reloaded.
        getVideo();

    }
    /**
     * Runs on each tap of a list item and only reattaches the scroll listener; the choice takes
     * effect through the positive button.
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog)dialog);
    }
    /**
     * Attaches the scroll listener once the dialog is on screen.
     */
    public static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }
    // 处理视频源
    private void processVideoUrl(String url) {
        Log.d("XLog","XLog:url:" + url);
        // Code 2 tells DownloadCallback how to handle the parsed result for this activity.
        AppUtils.parseVideoUrl(url, new DownloadCallback(2, this));
    }
    // 更新文件路径
    private void refreshFileName() { mFileName = AppUtils.getStoragePath() + "/" + getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4"; }
    // 主界面初始化
    @SuppressLint({"ResourceAsColor", "SimpleDateFormat", "RestrictedApi"})
    @Override public void initActivity(Bundle savedInstanceState) {
        // 设置适配
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(((ActivityRandomBeautiesBinding)binding).toolbar);
        // Dark status bar font and dark navigation icons are used unless uiMode equals exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // 设置工具栏
        ((ActivityRandomBeautiesBinding)binding).toolbar.setTitle("随机美女视频");
        ((ActivityRandomBeautiesBinding)binding).toolbar.setSubtitle("如果不能播放，请切换接口");
        // The toolbar must be installed as the action bar before getSupportActionBar is read;
        // requireNonNull throws if none was set.
        setSupportActionBar(((ActivityRandomBeautiesBinding)binding).toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ((ActivityRandomBeautiesBinding)binding).toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // The bottom bar is coloured from the theme's colorBackground, falling back to
        // R.color.window_background.
        AppUtils.setupBottomBar(context, ((ActivityRandomBeautiesBinding)binding).bottom, ThemeColorUtils.resolveColor(context, android.R.attr.colorBackground, R.color.window_background));
        com.google.android.material.internal.OutlinedViewHelpers.setOnApplyWindowInsetsListener(((ActivityRandomBeautiesBinding)binding).bottom, new androidx.constraintlayout.core.state.MergedListeners(21, ((ActivityRandomBeautiesBinding)binding).bottom));
        // 视频播放器初始化
        ((ActivityRandomBeautiesBinding)binding).videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        // 创建控制器
        controller = new StandardVideoController(this);
        // Components are added in this order to the controller, which is then attached to the
        // video view.
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new VodControlView(this));
        // 设置控制器
        ((ActivityRandomBeautiesBinding)binding).videoview.setVideoController(controller);
        // 播放视频
        getVideo();

        // 刷新
        ((ActivityRandomBeautiesBinding)binding).button1.setOnClickListener(new RandomBeautiesClickListener(this, 1));
        // 下载
        ((ActivityRandomBeautiesBinding)binding).button2.setOnClickListener(new RandomBeautiesClickListener(this, 2));
    }
    // 点击监听器静态内部类
    private static class RandomBeautiesClickListener implements View.OnClickListener {
        /**
         * 0 closes the screen, 1 refreshes and 2 opens the download dialog; initActivity only
         * wires 1 and 2.
         */
        private final int viewId;
        private final  RandomBeautiesActivity activity;
        RandomBeautiesClickListener(RandomBeautiesActivity activity, int viewId) {
            this.viewId = viewId;
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // Any other code makes the click do nothing.
            switch (viewId) {
                case 0: activity.onNavigationClick(v); break;
                case 1: activity.onRefreshClick(v);    break;
                case 2: activity.onDownloadClick(v);   break;
            }
        }
    }
    // 返回键
    @SuppressLint("SourceLockedOrientationActivity")
    @Override public void onBackPressed() {
        // In full screen, back only leaves full screen; super.onBackPressed finishes the activity.
        if (!((ActivityRandomBeautiesBinding)binding).videoview.isFullScreen()) {
            // When not in full screen, back finishes the activity with its shared transition.
            super.onBackPressed();
            supportFinishAfterTransition();
        } else {
            // Full screen is left by locking the hosting activity to portrait and then calling
            // stopFullScreen.
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && ((ActivityRandomBeautiesBinding)binding).videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((ActivityRandomBeautiesBinding)binding).videoview.stopFullScreen();
            }
        }
    }
    // 创建工具栏菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are what onOptionsItemSelected switches on.
        menu.add(0, 0, 0, "切换接口").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, "下载管理").setIcon(R.drawable.arrow_down_to_line).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    // 选择菜单
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // The names array has the same size and order as the endpoint list, so a list
                // index equals a position.
                String[] linesArray = new String[FirstActivity.randomBeauties_api.size()];
                for (int i = 0; i < FirstActivity.randomBeauties_api.size(); i += 1) {
                    linesArray[i] = String.valueOf(FirstActivity.randomBeauties_api.get(i).get("名称"));
                }
                // The current position is pre-checked, so reopening the dialog shows the active
                // entry.
                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", this::onChoiceConfirmed)
                        .setNegativeButton("取消", null)
                        .setSingleChoiceItems(linesArray, position, RandomBeautiesActivity::onDialogCancel)
                        .create();
                // The title and the show listener are set before show so that both apply when the
                // dialog first appears.
                dialog.setTitle("解析接口"); dialog.setOnShowListener(dialogInterface -> onDialogShow(dialog, dialogInterface)); dialog.show();
                break;

            // Opens the download manager screen.
            case 1: startActivity(new Intent(context, DownActivity.class)); break;
        }
        // Returns the superclass result for both handled and unhandled items.
        return super.onOptionsItemSelected(item);
    }
    // 销毁
    @Override public void onDestroy() {
        // Releasing the player here frees it when the screen is destroyed.
        super.onDestroy();
        // 释放视频播放资源
        ((ActivityRandomBeautiesBinding)binding).videoview.release();
    }
    // 暂停
    @Override public void onPause() {
        // Paired with onResume so playback stops while the screen is hidden.
        super.onPause();
        // 暂停视频播放
        ((ActivityRandomBeautiesBinding)binding).videoview.pause();
    }
    // 恢复
    @Override public void onResume() {
        super.onResume();
        // 恢复视频播放
        ((ActivityRandomBeautiesBinding)binding).videoview.resume();
    }

    // 下载当前视频
    private void downloadVideo() {
        // Each call makes a fresh millisecond timestamp name, so repeated downloads of one URL get
        // separate files.
        refreshFileName();
        // Loads mVideoUrl, which setCurrentUrl fills; before any video is set this is null.
        Aria.download(context)
                .load(mVideoUrl)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField("视频")
                .setFilePath(mFileName)
                .create();
        // The toast only confirms the task was created, not that the download finished.
        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
    }

    // Static entry points used by the listener, dialog and callback classes
    public static void onNavigationClick(RandomBeautiesActivity activity, View view) { activity.onNavigationClick(view); }
    /**
     * Static bridges let the listener, dialog and callback classes reach the private methods.
     */
    public static void onRefreshClick(RandomBeautiesActivity activity, View view) { activity.onRefreshClick(view); }
    public static void onDownloadClick(RandomBeautiesActivity activity, View view) { activity.onDownloadClick(view); }
    public static void onChoiceConfirmed(RandomBeautiesActivity activity, DialogInterface dialog, int which) { activity.onChoiceConfirmed(dialog, which); }
    public static void downloadVideo(RandomBeautiesActivity activity) { activity.downloadVideo(); }
    /**
     * Stores the URL now playing so a later downloadVideo uses it.
     */
    public static void setCurrentUrl(RandomBeautiesActivity activity, String url) { activity.mVideoUrl = url; }
    /**
     * The loading dialog is shown only on the request path of getVideo, so dismissing it may fail.
     */
    public static void dismissLoading(RandomBeautiesActivity activity) {
        try {
            // The loading dialog is not shown on the parseVideoUrl path, so it may not exist.
            AppUtils.loadingDialog.dismiss();
        } catch (Exception e) {
            // Failures are only printed, so a missing dialog does not end the activity.
            e.printStackTrace();
        }
    }
}
