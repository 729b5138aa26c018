/*
 * Turns a pasted share link into playable video links and lets the user play, copy or download
 * them. The parse endpoint comes from the FirstActivity.shortvideo_api entry picked by the api and
 * position fields: initActivity starts them at entry 0, and the interface dialog changes them
 * through onApiSelected. onParseClick builds the request from that entry's method, headers and
 * params template. getVideoUrl sends it, and the response comes back through handleVideoResponse,
 * which splits out each http link and sends it to AppUtils.parseUrl. Listener and callback objects
 * outside this class reach the private handlers through the static dispatch methods, passing the
 * activity in.
 */
package com.app.zhust36ad1zy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.notification.ParseCallback;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;
import com.app.zhust36ad1zy.databinding.DialogPermissionBinding;
import com.app.zhust36ad1zy.utils.ActivityRefWatcher;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.codec.first.HttpRequestBuilder;
import sink.HttpGetBuilder;
import factory.HttpRequestFactory;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import com.google.android.material.snackbar.Snackbar;
import json.GsonUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity {

    /**
     * Endpoint URL taken from the "网址" field of the selected shortvideo_api entry. It stays null
     * if that list is empty when the activity starts.
     */
    private String api;
    /**
     * Built in initActivity with six control components and attached to the video view.
     */
    private StandardVideoController controller;
    /**
     * Output file name, read through getFileName. It is empty until setupButtons first runs.
     */
    private String mFileName = "";
    /**
     * Index into shortvideo_api whose method, headers and params template onParseClick uses, and
     * the row preselected in the interface dialog. onApiSelected sets it together with api so the
     * two describe the same entry.
     */
    private int position = 0;

    @SuppressLint("SimpleDateFormat")
    private void downloadVideo(String date) {
        runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(8, this, date));
    }

    /**
     * Shows a full-width permission dialog that opens with the bottom-sheet animation. Its two
     * buttons get cancel and grant listeners that hold the dialog.
     */
    private void getPermission(String date) {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(binding.getRoot())
                .create();

        dialog.show();
        // The window attributes are changed after show() so the widened width applies to the
        // dialog as displayed.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(com.google.android.material.R.style.Animation_MaterialComponents_BottomSheetDialog);
        binding.lottie.setAnimation("file.json");
        binding.title.setText("储存权限");
        binding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        binding.button1.setText("取消");
        binding.button2.setText("授权");
        binding.button1.setOnClickListener(new AlertDialogClickListener(dialog, 6));
        binding.button2.setOnClickListener(new GrantClickListener(9, this, dialog));
    }

    /**
     * Stops any current playback and shows the loading indicator before sending the request.
     * ShortVideoHost receives the result along with the raw input. A method other than "GET" or
     * "POST" sends no request at all.
     */
    private void getVideoUrl(String url, String method, HashMap<String, String> headers, HashMap<String, String> params, String input) {
        ((ActivityShortVideoBinding) binding).videoview.release();
        AppUtils.showLoading(context);
        ShortVideoHost host = new ShortVideoHost(this, url, method, headers, params, input, 0);
        if (method.equals("GET")) {
            // For GET the params are appended to the URL as a query string, for example url
            // "a?x=1" plus {k: v} gives "a?x=1&k=v", so the builder gets no params to add again.
            if (params != null && url != null && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                url = builder.build().toString();
            }
            // The params are already in the URL, so null is passed here to avoid sending them
            // twice.
            new HttpGetBuilder(url, null, headers).build().enqueue(host);
        } else if (method.equals("POST")) {
            // For POST the params go to the builder as a body and are not added to the URL.
            HttpRequestBuilder postBuilder = HttpRequestFactory.create();
            postBuilder.url = url;
            postBuilder.headers = headers;
            postBuilder.params = params;
            postBuilder.build().enqueue(host);
        }
    }

    /**
     * A response with no "http" in it counts as a failure: the result panel is hidden and a toast
     * is shown.
     */
    private void handleVideoResponse(String response) {
        if (!response.contains("http")) {
            // Starting the transition before the visibility change makes the panel's disappearance
            // animate.
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) binding).getRoot(), new AutoTransition());
            ((ActivityShortVideoBinding) binding).linear.setVisibility(android.view.View.INVISIBLE);
            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String links = AppUtils.textBetweenOrEmpty(response, "http", "");
        String[] pieces = links.split("http");
        for (String piece : pieces) {
            String link = "http" + piece.replace("\\", "");
            processVideoUrl(link);
        }
    }

    /**
     * Runs a task holding this activity and the URL on the main thread. It is reached through
     * dispatchInvokeDownloadVideo.
     */
    private void invokeDownloadVideo(String url) {
        AppUtils.runOnMainThread(context, new HttpRequestFactory(6, this, url));
    }

    public static void onCancelPermissionClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE through ActivityRefWatcher. The callback holds the dialog
     * so it can act on it after the request.
     */
    private void onGrantPermissionClick(AlertDialog dialog, View view) {
        ActivityRefWatcher refWatcher = new ActivityRefWatcher(this);
        refWatcher.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        refWatcher.requestAccess(new HttpRequestFactory(7, this, dialog));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The user's input is JSON-escaped and put in place of the "链接" placeholder in the entry's
     * params template before that template is read as JSON, so quotes in the link don't break the
     * JSON; the request then encodes it once.
     */
    private void onParseClick(View view) {
        // Empty input sends nothing and shows "输入不能为空" on the input layout instead.
        if (!TextUtils.isEmpty(String.valueOf(((ActivityShortVideoBinding) binding).textInputEditText.getText()))) {
            // toJson wraps the text in quotes and escapes it. The substring below strips the outer
            // quotes, so input a"b gives a\"b.
            String link = GsonUtils.getInstance().toJson(String.valueOf(((ActivityShortVideoBinding) binding).textInputEditText.getText()));
            // The URL comes from api while method, headers and params come from the entry at
            // position. Both point to the same entry because onApiSelected sets them together.
            getVideoUrl(api,
                    String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求方式")),
                    (HashMap) GsonUtils.getInstance().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求头")), new TypeToken<HashMap<String, String>>() {
                    }.getType()),
                    (HashMap) GsonUtils.getInstance().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求参数")).replace("链接", link.substring(1, link.length() - 1)),
                            new TypeToken<HashMap<String, String>>() {
                            }.getType()),
                    String.valueOf(((ActivityShortVideoBinding) binding).textInputEditText.getText()));
        } else {
            ((ActivityShortVideoBinding) binding).textInputLayout1.setErrorEnabled(true);
            ((ActivityShortVideoBinding) binding).textInputLayout1.setError("输入不能为空");
        }
    }

    private void onPasteClick(View view) {
        ((ActivityShortVideoBinding) binding).textInputEditText.setText(AppUtils.getClipboardText(context));
    }

    /**
     * Both this and prepareDialogShow attach the LineChooser scroll listener to the dialog.
     */
    public static void onCancelDialogClick(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }

    public static void prepareDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    /**
     * Reads the checked row from the dialog's list view rather than the index argument, which
     * hides the field. -1 means no row is checked, and then nothing changes.
     */
    private void onApiSelected(DialogInterface dialog, int position) {
        int checkedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checkedPosition != -1) {
            api = String.valueOf(FirstActivity.shortvideo_api.get(checkedPosition).get("网址"));
            this.position = checkedPosition;
            Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gets the clipboard through the view's context. Any exception is printed and no toast is
     * shown.
     */
    private void copyToClipboard(String url, View view) {
        try {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", url));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE the permission dialog is shown. Otherwise the download
     * starts right away.
     */
    private void onDownloadButtonClick(String url, View view) {
        if (!ActivityRefWatcher.hasPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            getPermission(url);
        } else {
            downloadVideo(url);
        }
    }

    /**
     * Opens DownActivity, the download list.
     */
    private void onDownloadSnackbarClick(View view) {
        ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "transition");
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Called once for each link found in a response. The result comes back through a ParseCallback
     * bound to this activity.
     */
    void processVideoUrl(String url) {
        AppUtils.parseUrl(url, new ParseCallback(2, this));
    }

    /**
     * The date and a time down to milliseconds keep names from clashing, for example
     * "Video-2024-05-01-14-03-07-250.mp4".
     */
    private void refreshFileName() {
        mFileName = "Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4";
    }

    /**
     * Each played URL gets a fresh timestamped mFileName, so getFileName returns a new name for
     * every parsed video.
     */
    private void setupButtons(String url) {
        ((ActivityShortVideoBinding) binding).button1.setOnClickListener(new DownloadButtonListener(this, url, 0));
        refreshFileName();
        ((ActivityShortVideoBinding) binding).button2.setOnClickListener(new DownloadButtonListener(this, url, 1));
    }

    /**
     * Shows the result panel with an animation, starts playback of the URL, then wires the copy
     * and download buttons to that same URL.
     */
    private void setupVideoPlayer(String url) {
        TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) binding).getRoot(), new AutoTransition());
        ((ActivityShortVideoBinding) binding).linear.setVisibility(android.view.View.VISIBLE);
        Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
        ((ActivityShortVideoBinding) binding).videoview.setUrl(url);
        ((ActivityShortVideoBinding) binding).videoview.start();
        setupButtons(url);
    }

    /**
     * The snackbar's "前往" action leads to the download list.
     */
    private void showDownloadSnackbar() {
        Snackbar snackbar = Snackbar.make(((ActivityShortVideoBinding) binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
        snackbar.setAction("前往", new ShortVideoClickListener(this, 3));
        snackbar.show();
    }

    // Static entry points used by the listener and callback classes
    public static void dispatchCancelDialogClick(DialogInterface dialog, int which) {
        onCancelDialogClick(dialog, which);
    }

    public static void dispatchInvokeDownloadVideo(ShortVideoActivity activity, String url) {
        activity.invokeDownloadVideo(url);
    }

    public static void dispatchPrepareDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        prepareDialogShow(dialog, dialogInterface);
    }

    public static void dispatchCopyToClipboard(ShortVideoActivity activity, String url, View view) {
        activity.copyToClipboard(url, view);
    }

    public static void dispatchParseClick(ShortVideoActivity activity, View view) {
        activity.onParseClick(view);
    }

    /**
     * Returns the current name, which is an empty string before any video has been set up.
     */
    public static String getFileName(ShortVideoActivity activity) {
        return activity.mFileName;
    }

    public static void dispatchVideoResponse(ShortVideoActivity activity, String response) {
        activity.handleVideoResponse(response);
    }

    public static void dispatchDownloadSnackbarClick(ShortVideoActivity activity, View view) {
        activity.onDownloadSnackbarClick(view);
    }

    public static void dispatchPasteClick(ShortVideoActivity activity, View view) {
        activity.onPasteClick(view);
    }

    public static void dispatchCancelPermissionClick(AlertDialog dialog, View view) {
        onCancelPermissionClick(dialog, view);
    }

    public static void dispatchShowDownloadSnackbar(ShortVideoActivity activity) {
        activity.showDownloadSnackbar();
    }

    public static void dispatchGrantPermissionClick(ShortVideoActivity activity, AlertDialog dialog, View view) {
        activity.onGrantPermissionClick(dialog, view);
    }

    public static void dispatchBackClick(ShortVideoActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchDownloadButtonClick(ShortVideoActivity activity, String url, View view) {
        activity.onDownloadButtonClick(url, view);
    }

    public static void dispatchSetupVideoPlayer(ShortVideoActivity activity, String url) {
        activity.setupVideoPlayer(url);
    }

    public static void dispatchApiSelected(ShortVideoActivity activity, DialogInterface dialog, int which) {
        activity.onApiSelected(dialog, which);
    }

    public static void onApiSelected(ShortVideoActivity activity, DialogInterface dialog, int which) {
        activity.onApiSelected(dialog, which);
    }

    public static void onBackClick(ShortVideoActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onParseClick(ShortVideoActivity activity, View view) {
        activity.onParseClick(view);
    }

    public static void onPasteClick(ShortVideoActivity activity, View view) {
        activity.onPasteClick(view);
    }

    public static void onDownloadSnackbarClick(ShortVideoActivity activity, View view) {
        activity.onDownloadSnackbarClick(view);
    }

    /**
     * Builds apiUrl + "?" + k=v&... with no encoding and removes the final character. With empty
     * params that removed character is the "?" itself.
     */
    public void requestWithQuery(String apiUrl, String method, HashMap<String, String> headers, HashMap<String, String> params, String url) {
        // 构建参数部分，所有参数用&连接
        StringBuilder paramBuilder = new StringBuilder(android.support.v4.media.OutlinedHelpers.concat(apiUrl, "?"));
        // For example, apiUrl "u" with params {a: 1} builds "u?a=1&", and dropping the last
        // character gives "u?a=1".
        for (Map.Entry<String, String> param : params.entrySet()) {
            paramBuilder.append(param.getKey()).append("=").append(param.getValue()).append("&");
        }
        String newParams = paramBuilder.substring(0, paramBuilder.length() - 1);
        Log.d("XLog", "newApi:" + newParams);
        // The result goes to MultiResultCallback bound to this activity.
        AppUtils.request(newParams, headers, params, new MultiResultCallback(this, 5));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle bundle) {
        // Makes the status and navigation bars transparent and pads the toolbar below the status
        // bar. Whether their icons are dark depends on the configuration's uiMode value.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(((ActivityShortVideoBinding) binding).toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(((ActivityShortVideoBinding) binding).toolbar);
        ((ActivityShortVideoBinding) binding).ctl.setTitle("短视频解析");
        ((ActivityShortVideoBinding) binding).ctl.setSubtitle("如果不能使用，请切换接口");
        ((ActivityShortVideoBinding) binding).subtitle.setText("""
                1.点击右上角可以切换接口
                2.如果解析失败请更换接口
                3.只能解析视频，不支持图片
                (支持各大平台，抖音，快手，小红书，最右，皮皮虾，火山，微博）等等平台""");
        ((ActivityShortVideoBinding) binding).toolbar.setNavigationOnClickListener(new ShortVideoClickListener(this, 0));
        ((ActivityShortVideoBinding) binding).videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        // The components are added in this order and then attached to the video view, which plays
        // through the Exo player factory.
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new GestureView(this));
        ((ActivityShortVideoBinding) binding).videoview.setVideoController(controller);
        try {
            // An empty shortvideo_api list is caught here, which leaves api null.
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get("网址"));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        ((ActivityShortVideoBinding) binding).textInputEditText.addTextChangedListener(new UrlTextWatcher(this, 6));
        ((ActivityShortVideoBinding) binding).fab.setOnClickListener(new ShortVideoClickListener(this, 1));
        ((ActivityShortVideoBinding) binding).textInputLayout1.setEndIconOnClickListener(new ShortVideoClickListener(this, 2));
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // In full-screen, back only leaves full-screen; super.onBackPressed finishes the activity.
        // The full-screen state is checked again so that the orientation is only forced when the
        // player is still full-screen.
        if (!((ActivityShortVideoBinding) binding).videoview.isFullScreen()) {
            super.onBackPressed();
            supportFinishAfterTransition();
        } else {
            // Finds the Activity behind context. If none is found, nothing happens and full-screen
            // stays on.
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && ((ActivityShortVideoBinding) binding).videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((ActivityShortVideoBinding) binding).videoview.stopFullScreen();
            }
        }
    }

    /**
     * Item ids 0 and 1 are the ones onOptionsItemSelected checks. Both items are always shown in
     * the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "切换接口").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, "下载管理").setIcon(R.drawable.arrow_down_to_line).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The player is released after the base class has torn the activity down.
        super.onDestroy();
        ((ActivityShortVideoBinding) binding).videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Rows are built in shortvideo_api order, so a checked row index is the same index
            // that onApiSelected stores as position.
            String[] apiNames = new String[FirstActivity.shortvideo_api.size()];
            for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
                apiNames[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get("名称"));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", new ActivityDialogClickListener(this instanceof ShortVideoActivity_tmp ? 9 : 8, this))
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(apiNames, position, new DialogClickListener(8)).create();
            dialog.setTitle("解析接口");
            dialog.setOnShowListener(new DialogShowListener(dialog, 7));
            dialog.show();
        }
        if (item.getItemId() == 1) {
            // Menu id 1 opens the download list, the same screen as the snackbar action.
            startActivity(new Intent(context, DownActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Playback pauses whenever the activity leaves the foreground and resumes in onResume.
        super.onPause();
        ((ActivityShortVideoBinding) binding).videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityShortVideoBinding) binding).videoview.resume();
    }
}
