/*
 * Shows one app's details from intent extras and lets the user pick a download line, then act on
 * it. initActivity styles the bars and cards and calls initData, which parses the JSON list of
 * lines into downloadUrls. It also fills the text and images, and it wires the download button
 * only when at least one line exists. The line chooser writes the chosen index and URL back into
 * mPosition and selectDownloadUrl, then calls download. download may first redirect to
 * TaskActivity; otherwise it opens an action dialog whose three buttons open, copy, or
 * download/in-app open that URL.
 */
package com.app.zhust36ad1zy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityAppDetailsBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.FlexibleLineChooser;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import jsonparser.GsonWrapper;

/**
 * json解析软件活动
 *
 */
public class JsonAppDetailsActivity extends BaseActivity {

    /**
     * Keys of the intent extras read here and in initData; urlKey holds the JSON array of download
     * lines.
     */
    public static final String urlKey = "url", DownloadFileName = "downloadFileName", DisplayTime = "displayTime", Describe = "describe",
            DescribeImage = "describeImage", DescribeImageCandidates = "describeImageCandidates", SoftwareImageCandidates = "softwareImageCandidates";

    /**
     * Index of the current line in downloadUrls; starting at 0 makes initData select the first
     * line and the chooser preselect it.
     */
    private int mPosition = 0;

    /**
     * URL passed to download; it stays null when there are no lines, and then the download button
     * is never wired.
     */
    private String selectDownloadUrl;
    private ArrayList<String> downloadUrls;

    private void download(String url) {
        // Uses the "position" extra to pick a FirstActivity.lanzou entry. When its "任务" value is
        // "开启" and no regular file named by config "任务标题" exists under the files dir, TaskActivity
        // opens and no dialog is shown.
        if ("开启".equals(FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0)).get("任务"))) {
            String path = context.getFilesDir() + "/" + FirstActivity.config.get("任务标题");
            if (!new File(path).exists() || !new File(path).isFile()) {
                startActivity(new Intent(context, TaskActivity.class));
                return;
            }
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(dialogView)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The buttons are bound on show, with the final dialog and url captured by the lambda.
        dialog.setOnShowListener(dialogInterface -> setDialogButtonListeners(dialogView, dialog, url, dialogInterface));
        dialog.show();

        // Sizing is applied after show(). For example, density 3 and 1080 px width give a 1260 px
        // cap and an 864 px target, so the width is 864. Density 2 and 2000 px give 840 against
        // 1600, so the width is 840.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int maxWidthPx = Math.round(420 * density);
        int targetWidthPx = Math.round(screenWidth * 0.8f);
        layoutParams.width = Math.min(targetWidthPx, maxWidthPx);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        if (context != null && dialogView != null) {
            // 在 dialogView 的 post 方法中调用 hideNavigationBar，这样可以在 dialogView 显示后再隐藏导航栏
            dialogView.post(() -> NavigationBarUtils.hideNavigationBar(dialogView, context));
        }
    }

    /*-区分线路-*/
    private void initData() {
        String json = getIntent().getStringExtra(urlKey);
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type for Gson at
        // runtime.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        // The url extra is a JSON array of download lines. A null result or an empty array leaves
        // the data fields unset and shows "无解析接口".
        downloadUrls = new GsonWrapper().fromJson(json, listType);
        if (downloadUrls != null && !downloadUrls.isEmpty()) {
            // mPosition is still 0 on first load, so the first line is the default.
            selectDownloadUrl = downloadUrls.get(mPosition);
            ((ActivityAppDetailsBinding) binding).name.setText(getIntent().getStringExtra("title"));
            ((ActivityAppDetailsBinding) binding).size.setText(getIntent().getStringExtra("size"));
            ((ActivityAppDetailsBinding) binding).info.setText(getIntent().getStringExtra(Describe));

            // A null or blank displayTime falls back to the "time" extra, which must be present
            // and parse as a long or this throws.
            String displayTime = getIntent().getStringExtra(DisplayTime);
            if (displayTime == null || displayTime.trim().isEmpty()) {
                String timestamp = getIntent().getStringExtra("time");
                ((ActivityAppDetailsBinding) binding).content.setText(AppUtils.formatTime(Long.parseLong(Objects.requireNonNull(timestamp))));
            } else {
                ((ActivityAppDetailsBinding) binding).content.setText(displayTime);
            }

            // A non-empty candidate list goes to AppUtils.loadImages; otherwise the single "image"
            // URL is loaded with Glide at original size, without animation, at IMMEDIATE priority.
            ArrayList<String> softwareCandidates = getIntent().getStringArrayListExtra(SoftwareImageCandidates);
            Priority priority = Priority.IMMEDIATE;
            if (softwareCandidates != null && !softwareCandidates.isEmpty()) {
                AppUtils.loadImages(((ActivityAppDetailsBinding) binding).image, softwareCandidates, true);
            } else {
                android.support.v4.media.OutlinedHelpers.withImageOptions(Glide.with(context)
                        .load(getIntent().getStringExtra("image"))
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(priority))
                        .into(((ActivityAppDetailsBinding) binding).image);
            }

            // Same choice for the description image: candidate list first, else the describeImage
            // URL.
            ArrayList<String> describeCandidates = getIntent().getStringArrayListExtra(DescribeImageCandidates);
            if (describeCandidates != null && !describeCandidates.isEmpty()) {
                AppUtils.loadImages(((ActivityAppDetailsBinding) binding).infoImage, describeCandidates, true);
            } else {
                android.support.v4.media.OutlinedHelpers.withImageOptions(Glide.with(context)
                        .load(getIntent().getStringExtra(DescribeImage))
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(priority))
                        .into(((ActivityAppDetailsBinding) binding).infoImage);
            }

        } else {
            ((ActivityAppDetailsBinding) binding).download.setText("无解析接口");
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.background);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        ((ActivityAppDetailsBinding) binding).back.setOnClickListener(view -> closeActivity(this, view));
        ((ActivityAppDetailsBinding) binding).share.setOnClickListener(view -> shareContent(this, view));

        AppUtils.setRoundCorners(context, ((ActivityAppDetailsBinding) binding).cardOne, 18, 18, 0, 0);
        AppUtils.setRoundCorners(context, ((ActivityAppDetailsBinding) binding).cardTwo, 24, 24, 24, 24);
        AppUtils.setRoundCorners(context, ((ActivityAppDetailsBinding) binding).bottom, 24, 24, 0, 0);

        ((ActivityAppDetailsBinding) binding).download.setText("点击下载");
        // initData must run after the binding is available and before the download button is
        // wired; without a line it shows "无解析接口" and the button is left unwired.
        initData();

        // selectDownloadUrl is set only by initData when a line exists.
        if (selectDownloadUrl != null) {
            ((ActivityAppDetailsBinding) binding).download.setOnClickListener(view -> showLineChooser(this, view));
        }
    }

    // 销毁当前
    private void closeActivity(JsonAppDetailsActivity activity, View view) {
        activity.finish();
    }

    /**
     * -线路选择按钮-
     */
    private void showLineChooser(JsonAppDetailsActivity activity, View view) {
        // One label per line, numbered from 1; three lines give 线路1, 线路2, 线路3.
        String[] options = new String[downloadUrls.size()];
        for (int i = 0; i < downloadUrls.size(); i++) {
            options[i] = "线路" + (i + 1);
        }
        // The preselected item is mPosition, so reopening the chooser shows the last confirmed
        // line.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialogInterface, which) -> onLineSelected(activity, dialogInterface, which))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(options, mPosition, (dialogInterface, which) -> onLineChoiceClicked(dialogInterface, which))
                .create();

        dialog.setTitle("请选择下载线路");
        dialog.setOnShowListener(dialogInterface -> attachDialogScrollListener(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * -分享-
     */
    private void shareContent(JsonAppDetailsActivity activity, View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A missing "分享内容" entry is shared as the text "null" through String.valueOf.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        shareIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /*-确认选择线路-*/
    static void onLineSelected(JsonAppDetailsActivity activity, DialogInterface dialog, int which) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        ListView listView = alertDialog.getListView();
        int checkedItemPosition = listView.getCheckedItemPosition();
        if (checkedItemPosition != AdapterView.INVALID_POSITION) {
            activity.selectDownloadUrl = activity.downloadUrls.get(checkedItemPosition);
            activity.mPosition = checkedItemPosition;
        }
        activity.download(activity.selectDownloadUrl);
    }

    /**
     * 线路选择对话框的滚动监听器设置
     */
    private static void onLineChoiceClicked(DialogInterface dialog, int which) {
        FlexibleLineChooser.attachScrollListener((AlertDialog) dialog);
    }

    private static void attachDialogScrollListener(AlertDialog dialog, DialogInterface dialogInterface) {
        FlexibleLineChooser.attachScrollListener(dialog);
    }

    /**
     * Forwards to onLineChoiceClicked unchanged.
     */
    static void onLineDialogClick(DialogInterface dialog, int which) {
        onLineChoiceClicked(dialog, which);
    }

    /**
     * Forwards to attachDialogScrollListener unchanged.
     */
    static void onLineDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        attachDialogScrollListener(dialog, dialogInterface);
    }

    /**
     * Static entry point that delegates to the instance method setDialogButtonListeners.
     */
    static void bindDialogButtons(JsonAppDetailsActivity activity, View dialogView, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        activity.setDialogButtonListeners(dialogView, dialog, url, dialogInterface);
    }

    /**
     * The three TextViews come from dialog_app; each click dismisses the dialog before acting on
     * url.
     */
    private void setDialogButtonListeners(View dialogView, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        TextView openInBrowser = dialogView.findViewById(R.id.dialog_app_browser);
        TextView copyLink = dialogView.findViewById(R.id.dialog_app_copy);
        TextView downloadOrOpen = dialogView.findViewById(R.id.dialog_app_download);

        openInBrowser.setOnClickListener(v -> openLinkInBrowser(dialog, url, v));
        copyLink.setOnClickListener(v -> copyLinkToClipboard(dialog, url, v));
        downloadOrOpen.setOnClickListener(v -> downloadOrOpenLink(dialog, url, v));
    }

    /*-打开复制链接-*/
    private void copyLinkToClipboard(AlertDialog dialog, String url, View view) {
        dialog.dismiss();

        // The clip label is "clipboard", and the copied text is the raw URL.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", url);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /*-浏览器打开链接-*/
    private void openLinkInBrowser(AlertDialog dialog, String url, View view) {
        dialog.dismiss();

        Uri uri = Uri.parse(url);
        // Starts a plain ACTION_VIEW intent with no chooser, so the system's default handler for
        // the URI is used.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    /*-下载或应用内打开-*/
    private void downloadOrOpenLink(AlertDialog dialog, String url, View view) {
        dialog.dismiss();

        // The suffix match is case-sensitive, so "x.APK" goes to the Web activity instead.
        if (url.endsWith(".apk")) {
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions() // 忽略权限检查
                    .ignoreFilePathOccupy()  //忽略文件路径占用检查
                    .setExtendField(getIntent().getStringExtra("image"))
                    .setFilePath(AppUtils.getRootDir() + "/" + getString(R.string.app_fname) + "/软件" + "/" + ((ActivityAppDetailsBinding) binding).name.getText() + ".apk") // 文件路径
                    .create();     //创建并启动下载

            // DownActivity opens right after the task is created; completion is not awaited.
            startActivity(new Intent(context, DownActivity.class));
        } else {
            Intent intent = new Intent(this, Web.class);
            intent.putExtra("url", url);
            intent.putExtra("image", getIntent().getStringExtra("image"));
            String title = getIntent().getStringExtra(DownloadFileName);
            // A null or blank downloadFileName is left out of the intent rather than passed empty.
            if (title != null && !title.trim().isEmpty()) {
                intent.putExtra("downloadFileName", title);
            }
            startActivity(intent);
        }
    }
}
