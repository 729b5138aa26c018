/*
 * Shows one app entry passed in by Intent extras and lets the user download it. The extras are its
 * title, size, time, icon, page link, the full entry list and its position. initActivity styles
 * the bars, fills the header, requests the page and builds a hot section of up to five random
 * entries from the passed list; tapping one opens a new instance of this screen for it. The
 * download button may first require a task file, then offers a dialog to open the link in-app, in
 * a browser, or copy it. A WebView download hands the file to Aria and opens DownActivity.
 */
package com.app.zhust36ad1zy;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.adapter.AppListAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityAppDetailsBinding;
import com.app.zhust36ad1zy.databinding.DialogPermissionBinding;
import com.app.zhust36ad1zy.utils.ActivityRefWatcher;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import callbacks.HttpRequestFactory;
import httpclient.HttpRequestBuilder;
import jsonparser.GsonWrapper;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    /**
     * Holds every entry from the list extra. It is used to draw the hot picks and is forwarded
     * whole when a pick is opened.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Holds up to five random entries from list, each copied with only the five keys that
     * onHotItemClick reads back.
     */
    private ArrayList<HashMap<String, Object>> hotList = new ArrayList<>();
    /**
     * Holds the link of the last download the WebView started.
     */
    private String url;
    private boolean isFirstEvaluateJavascript = true;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.background);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(v -> onBackClick(v));
        binding.share.setOnClickListener(v -> onShareClick(v));
        AppUtils.setRoundCorners(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setRoundCorners(context, binding.cardTwo, 24, 24, 24, 24);
        AppUtils.setRoundCorners(context, binding.bottom, 24, 24, 0, 0);

        initData();
        // Files the page in the WebView starts to download are handed to onDownloadStart.
        binding.webview.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                onDownloadStart(downloadUrl, userAgent, contentDisposition, mimetype, contentLength));
        binding.webview.setWebViewClient(new NetEaseOnMoreClickListener());
        binding.download.setOnClickListener(v -> onDownloadClick(v));
        binding.download.setText("点击下载");
        // A missing "list" extra leaves this null, and then size() throws NullPointerException; an
        // empty list makes the write to index 0 throw ArrayIndexOutOfBoundsException. The catch
        // below hides the hot section in both cases.
        list = (ArrayList<HashMap<String, Object>>) new GsonWrapper().fromJson(getIntent().getStringExtra("list"), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        try {
            // The number of picks is the smaller of list.size() and 5, so indexing picks never goes
            // past the end of the list.
            if (list.size() < 5) {//如果小于5
                // With fewer than five entries every index is drawn exactly once, so the hot list
                // shows all entries in random order; for example, three entries may give picks 2,
                // 0, 1.
                int[] picks;
                picks = new int[list.size()];
                picks[0] = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Math.random() is below 1, so the cast gives an index from 0 to size-1.
                    int pick = (int) (Math.random() * (list.size()));
                    // An index an earlier slot holds is drawn again and checked from the first
                    // slot, so slot i gets an index no earlier slot has and no pick repeats.
                    for (int j = 0; j < i; j++) {
                        if (picks[j] == pick) {
                            pick = (int) (Math.random() * (list.size()));
                            j = -1;
                        }
                    }
                    picks[i] = pick;
                }
                for (int i = 0; i < list.size(); i++) {
                    // Only five keys are copied from the picked entry into the hot row.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ico", list.get(picks[i]).get("ico"));
                    map.put("name_all", list.get(picks[i]).get("name_all"));
                    map.put("id", list.get(picks[i]).get("id"));
                    map.put("size", list.get(picks[i]).get("size"));
                    map.put("time", list.get(picks[i]).get("time"));
                    hotList.add(map);
                }
            }else {//否则大于等于5
                int[] picks;
                // With five or more entries, five distinct indexes are drawn; for example, 20
                // entries give five different values from 0 to 19.
                picks = new int[5];
                picks[0] = 0;
                for (int i = 0; i < 5; i++) {
                    int pick = (int) (Math.random() * (list.size()));
                    for (int j = 0; j < i; j++) {
                        if (picks[j] == pick) {
                            pick = (int) (Math.random() * (list.size()));
                            j = -1;
                        }
                    }
                    picks[i] = pick;
                }
                for (int i = 0; i < 5; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ico", list.get(picks[i]).get("ico"));
                    map.put("name_all", list.get(picks[i]).get("name_all"));
                    map.put("id", list.get(picks[i]).get("id"));
                    map.put("size", list.get(picks[i]).get("size"));
                    map.put("time", list.get(picks[i]).get("time"));
                    hotList.add(map);
                }
            }


        }catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            // Any picks added before the exception stay in hotList, but the whole section is
            // hidden.
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }

        // The adapter is set even when the section is hidden, possibly with an empty hotList.
        AppListAdapter adapter = new AppListAdapter(hotList);
        adapter.setOnItemClickListener((v, position, map) -> {
            onHotItemClick(v, (HashMap<String, Object>) map, position);
        });
        binding.rv.setAdapter(adapter);
    }

    private void initData() {
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("size"));
        binding.size.setText(getIntent().getStringExtra("time"));
        // Integer.MIN_VALUE on both sides is Glide's value for the original image size, and
        // IMMEDIATE puts this load ahead of others.
        android.support.v4.media.OutlinedHelpers.withImageOptions(Glide.with(context)
                        .load(getIntent().getStringExtra("image"))
                        .dontAnimate()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
        // The entry's page is fetched with the device's default WebView user agent, and
        // RequestCallback receives the reply.
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = getIntent().getStringExtra("url");
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new RequestCallback(this, 2));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // String.valueOf turns a missing config value into the text null rather than throwing.
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void onDownloadClick(View v) {//下载
        download();
    }

    private void onHotItemClick(View v, HashMap<String, Object> map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        // The new screen gets the same extras this one reads, here taken from the tapped pick;
        // .apk is cut from the name to form the title.
        intent.putExtra("title", String.valueOf(map.get("name_all")).replace(".apk", ""));//应用名称
        intent.putExtra("size", String.valueOf(map.get("size")));//占用空间
        intent.putExtra("time", String.valueOf(map.get("time")));//时间
        intent.putExtra("image", "https://image.woozooo.com/image/ico/" + map.get("ico"));//ico
        // The link is rebuilt from http, then the text AppUtils.substringBetween returns from the
        // current link between http and .com/, then .com/ and the pick's id.
        intent.putExtra("url", "http" + AppUtils.substringBetween(getIntent().getStringExtra("url"), "http", ".com/") + ".com/" + hotList.get(position).get("id"));//打开链接
        // The whole list travels on, so the next screen can draw its own hot picks.
        intent.putExtra("list", new GsonWrapper().toJson(list));
        // The pick belongs to the same list entry (its task and intro picture).
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent); //启动
    }

    /**
     * Shows a full-width bottom dialog explaining the storage permission. Cancel closes it, and
     * Grant asks for all-files access.
     */
    private void getPermission() {
        DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dialogBinding.getRoot()).create();
        dialog.show();
        // The width is changed after show(), so it replaces the dialog's default size.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogStyle);
        dialogBinding.lottie.setAnimation("file.json");
        dialogBinding.title.setText("储存权限");
        dialogBinding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        dialogBinding.button1.setText("取消");
        dialogBinding.button2.setText("授权");
        dialogBinding.button1.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.button2.setOnClickListener(v -> onGrantClick(dialog, v));
    }

    private void onGrantClick(AlertDialog dialog, View v) {
        // Requests all-files access, passing this activity and the dialog to the callback built by
        // HttpRequestFactory.
        ActivityRefWatcher refWatcher = new ActivityRefWatcher(this);
        refWatcher.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        refWatcher.request(new HttpRequestFactory(2, this, dialog));
    }

    /**
     * This check applies when the entry at this screen's position in FirstActivity.lanzou has 任务
     * set to 开启. Then, unless a regular file named by config's 任务标题 exists in the app's files
     * directory, TaskActivity opens and nothing else happens. Otherwise a dialog offers three ways
     * to use the link.
     */
    private void download() {
        boolean taskMissing = true;
        if ("开启".equals(FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0)).get("任务"))) {
            String path = context.getFilesDir() + "/" + FirstActivity.config.get("任务标题");
            if (!new File(path).exists()) {
                taskMissing = true;
            } else {
                // A directory with that name counts as missing too.
                taskMissing = !new File(path).isFile();
            }
            if (taskMissing) {
                startActivity(new Intent(context, TaskActivity.class));
                return;
            }
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_browser, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(dialogView).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background and shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(dialogInterface -> onDialogShow(dialogView, dialog, dialogInterface));
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width but at most 420 dp. For example, 1080 px at
        // density 3 gives min(864, 1260) = 864 px, while 2000 px at density 2 gives min(1600, 840)
        // = 840 px.
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int maxWidth = Math.round(density*420);
        int width = Math.min( Math.round(screenWidth * 0.8f), maxWidth );
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        if (null != context && null != dialogView) {
            // The view and context are handed to a runnable queued with post, so it runs on the
            // main thread after the current work.
            dialogView.post(new androidx.constraintlayout.motion.widget.MergedRunnables(17, dialogView, context));
        }
    }

    private void openWebPage(AlertDialog dialog, View view) {
        // Closes the dialog, then opens the page in the in-app Web screen with the same link and
        // icon.
        dialog.dismiss();
        final Intent intent = new Intent(this, Web.class);
        intent.putExtra("url", getIntent().getStringExtra("url"));
        intent.putExtra("image", getIntent().getStringExtra("image"));
        startActivity(intent);
    }

    /**
     * Copies the entry's page link, not a download link, to the clipboard and confirms with a
     * toast.
     */
    private void copyLink(AlertDialog dialog, View view) {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", getIntent().getStringExtra("url")));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void openInBrowser(AlertDialog dialog, View view) {
        dialog.dismiss();
        final Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        // The system chooses an app that can view the link; if none exists, startActivity throws
        // ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Static entry point that forwards to the private instance handler with the same arguments.
     */
    public static void onDownloadStart(AppDetailsActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }

    /** The cancel button of a prompt: closes it. */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The download link is kept in the url field, while the url extra stays the page link.
        this.url = url;
        try {
            // Any exception from closing the shared loading dialog is caught, so the download
            // still goes ahead.
            AppUtils.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Aria creates the task without permission or path-in-use checks and stores the icon link
        // as its extra field. The file goes to the storage path, then the app name, then 软件, then
        // the shown title plus .apk.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra("image"))
                .setFilePath(AppUtils.getStoragePath() + "/" + getString(R.string.app_name) + "/" + "软件" + "/" + binding.name.getText() + ".apk")
                .create();
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Loads the intro picture of the entry at this screen's position, letting AppUtils.chooseImage
     * pick between 介绍图 and 备用介绍图.
     */
    void loadIntroductionPicture() {
        HashMap<String, Object> map = FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0));
        AppUtils.loadImage(binding.infoImage, AppUtils.chooseImage(map.get("介绍图"), map.get("备用介绍图")), false);
    }


    private void onDialogShow(View dialogView, AlertDialog dialog, DialogInterface dialogInterface) {
        // The three buttons are wired once the dialog shows, and each handler closes the dialog
        // before acting.
        TextView webButton = dialogView.findViewById(R.id.Floating);
        TextView browserButton = dialogView.findViewById(R.id.medal);
        TextView copyButton = dialogView.findViewById(R.id.athletic);

        copyButton.setOnClickListener(view -> copyLink(dialog, view));

        browserButton.setOnClickListener(view -> openInBrowser(dialog, view));

        webButton.setOnClickListener(view -> openWebPage(dialog, view));
    }

}
