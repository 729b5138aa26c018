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

/**
 * Shows one app's details and up to five picks drawn at random from the list passed in the intent.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String url;
    private boolean isFirstEvaluateJavascript = true;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar d = com.gyf.immersionbar.ImmersionBar.with(this);
        d.transparentStatusBar();
        d.navigationBarColor(R.color.background);
        d.autoDarkModeEnable(true);
        d.statusBarDarkFont(false);
        d.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        d.init();

        binding.back.setOnClickListener(v -> onBackClick(v));
        binding.share.setOnClickListener(v -> onShareClick(v));
        AppUtils.setRoundCorners(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setRoundCorners(context, binding.cardTwo, 24, 24, 24, 24);
        AppUtils.setRoundCorners(context, binding.bottom, 24, 24, 0, 0);

        initData();
        binding.webview.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                onDownloadStart(downloadUrl, userAgent, contentDisposition, mimetype, contentLength));
        binding.webview.setWebViewClient(new NetEaseOnMoreClickListener());
        binding.download.setOnClickListener(v -> onDownloadClick(v));
        // Set before the page loads, so the button shows a label from the start.
        binding.download.setText("点击下载");
        // A missing "list" extra leaves this null, and then size() throws NullPointerException; an
        // empty list makes the write to index 0 throw ArrayIndexOutOfBoundsException. The catch
        // below hides the hot section in both cases.
        list = (ArrayList<HashMap<String, Object>>) new GsonWrapper().fromJson(getIntent().getStringExtra("list"), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        try {
            // The number of picks is the smaller of list.size() and 5, so indexing zxjk never goes
            // past the end of the list.
            if (list.size() < 5) {//如果小于5
                int[] zxjk;
                zxjk = new int[list.size()];
                // Index 0 holds 0 until the loop overwrites it.
                zxjk[0] = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Draws a random index in [0, size).
                    int dol = (int) (Math.random() * (list.size()));
                    // An index an earlier slot holds is drawn again and checked from the first
                    // slot, so slot i gets an index no earlier slot has and no pick repeats.
                    for (int vb = 0; vb < i; vb++) {
                        if (zxjk[vb] == dol) {
                            dol = (int) (Math.random() * (list.size()));
                            vb = -1;
                        }
                    }
                    zxjk[i] = dol;
                }
                for (int i = 0; i < list.size(); i++) {
                    // Only the five fields the adapter and the click handler read are copied into
                    // each pick.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ico", list.get(zxjk[i]).get("ico"));
                    map.put("name_all", list.get(zxjk[i]).get("name_all"));
                    map.put("id", list.get(zxjk[i]).get("id"));
                    map.put("size", list.get(zxjk[i]).get("size"));
                    map.put("time", list.get(zxjk[i]).get("time"));
                    listmap.add(map);
                }
            }else {//否则大于等于5
                int[] zxjk;
                zxjk = new int[5];
                zxjk[0] = 0;
                for (int i = 0; i < 5; i++) {
                    int dol = (int) (Math.random() * (list.size()));
                    for (int vb = 0; vb < i; vb++) {
                        if (zxjk[vb] == dol) {
                            dol = (int) (Math.random() * (list.size()));
                            vb = -1;
                        }
                    }
                    zxjk[i] = dol;
                }
                for (int i = 0; i < 5; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ico", list.get(zxjk[i]).get("ico"));
                    map.put("name_all", list.get(zxjk[i]).get("name_all"));
                    map.put("id", list.get(zxjk[i]).get("id"));
                    map.put("size", list.get(zxjk[i]).get("size"));
                    map.put("time", list.get(zxjk[i]).get("time"));
                    listmap.add(map);
                }
            }


        }catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }

        AppListAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener((v, position, map) -> {
            onHotItemClick(v, (HashMap<String, Object>) map, position);
        });
        binding.rv.setAdapter(adapter);
    }

    private void initData() {
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("size"));
        binding.size.setText(getIntent().getStringExtra("time"));
        android.support.v4.media.OutlinedHelpers.withImageOptions(Glide.with(context)
                        .load(getIntent().getStringExtra("image"))
                        .dontAnimate()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = getIntent().getStringExtra("url");
        // Sends the WebView's default user agent, so the page is fetched the same way the WebView
        // would fetch it.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        // The page fetch runs asynchronously, and its result is handled by RequestCallback.
        request.build().enqueue(new RequestCallback(this, 2));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void onDownloadClick(View v) {//下载
        download();
    }

    private void onHotItemClick(View v, HashMap<String, Object> map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        // Passes the picked app to a new copy of this screen, with ".apk" stripped from the title.
        intent.putExtra("title", String.valueOf(map.get("name_all")).replace(".apk", ""));//应用名称
        intent.putExtra("size", String.valueOf(map.get("size")));//占用空间
        intent.putExtra("time", String.valueOf(map.get("time")));//时间
        intent.putExtra("image", "https://image.woozooo.com/image/ico/" + map.get("ico"));//ico
        intent.putExtra("url", "http" + AppUtils.substringBetween(getIntent().getStringExtra("url"), "http", ".com/") + ".com/" + listmap.get(position).get("id"));//打开链接
        // Passes the whole list on, so the next screen can draw its own picks.
        intent.putExtra("list", new GsonWrapper().toJson(list));
        // The pick belongs to the same list entry (its task and intro picture).
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent); //启动
    }

    /**
     * Bottom-styled, full-width dialog that asks for storage access before requesting it.
     */
    private void getPermission() {
        DialogPermissionBinding b = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        androidx.appcompat.app.AlertDialog c = new MaterialAlertDialogBuilder(context).setView(b.getRoot()).create();
        c.show();
        // The window attributes are changed after show(), once the dialog window exists.
        WindowManager.LayoutParams params = c.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        c.getWindow().setAttributes(params);
        c.getWindow().setWindowAnimations(R.style.BottomDialogStyle);
        b.lottie.setAnimation("file.json");
        b.title.setText("储存权限");
        b.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        b.button1.setText("取消");
        b.button2.setText("授权");
        b.button1.setOnClickListener(v -> c.dismiss());
        b.button2.setOnClickListener(v -> onGrantClick(c, v));
    }

    private void onGrantClick(AlertDialog c, View v) {
        ActivityRefWatcher p = new ActivityRefWatcher(this);
        p.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        p.request(new HttpRequestFactory(2, this, c));
    }

    private void download() {
        boolean fs = true;
        // When the task flag for this entry is "开启", a download only goes ahead if the file named
        // by "任务标题" exists in the app files directory; otherwise the user is sent to TaskActivity.
        if ("开启".equals(FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0)).get("任务"))) {
            String path = context.getFilesDir() + "/" + FirstActivity.config.get("任务标题");
            if (!new File(path).exists()) {
                fs = true;
            } else {
                // A directory with that name counts as missing.
                fs = !new File(path).isFile();
            }
            if (fs) {
                startActivity(new Intent(context, TaskActivity.class));
                return;
            }
        }
        // Offers three ways to open the link: in-app web page, external browser or copy to
        // clipboard.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_browser, null);
        AlertDialog b = new MaterialAlertDialogBuilder(this).setView(dialogView).create();
        if (b.getWindow() != null) {
            b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        b.setOnShowListener(dialogInterface -> onDialogShow(dialogView, b, dialogInterface));
        b.show();
        WindowManager.LayoutParams lp = b.getWindow().getAttributes();
        float d = context.getResources().getDisplayMetrics().density;
        int ll = context.getResources().getDisplayMetrics().widthPixels;
        int Be = Math.round(d*420);
        // The width is 80% of the screen, capped at 420dp. Example: at density 2 and 1080 pixels
        // wide, min(864, 840) gives 840 pixels.
        int plan = Math.min( Math.round(ll * 0.8f), Be );
        lp.width = plan;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Set after show(), since the layout of the window is replaced when it is shown.
        b.getWindow().setAttributes(lp);
        Context sasaaa = context;
        if (null != sasaaa && null != dialogView) {
            dialogView.post(new androidx.constraintlayout.motion.widget.MergedRunnables(17, dialogView, sasaaa));
        }
    }

    private void openWebPage(AlertDialog b, View view) {
        b.dismiss();
        final Intent intent = new Intent(this, Web.class);
        intent.putExtra("url", getIntent().getStringExtra("url"));
        intent.putExtra("image", getIntent().getStringExtra("image"));
        startActivity(intent);
    }

    private void copyLink(AlertDialog b, View view) {
        b.dismiss();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", getIntent().getStringExtra("url")));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void openInBrowser(AlertDialog b, View view) {
        b.dismiss();
        final Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        final Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);
    }

    /**
     * Runs when the WebView hits a downloadable link. It queues the file with Aria under the app's
     * "软件" folder, named after the displayed app name, then opens the download list.
     */
    public static void onDownloadStart(AppDetailsActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }

    /** The cancel button of a prompt: closes it. */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.url = url;
        try {
            // The loading dialog may not be showing or may not exist, so a failure here must not
            // stop the download.
            AppUtils.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra("image"))
                .setFilePath(AppUtils.getStoragePath() + "/" + getString(R.string.app_name) + "/" + "软件" + "/" + binding.name.getText() + ".apk")
                .create();
        startActivity(new Intent(context, DownActivity.class));
    }

    void loadIntroductionPicture() {
        HashMap<String, Object> map = FirstActivity.lanzou.get(getIntent().getIntExtra("position", 0));
        // The intro picture comes from the entry at the intent's position, with the backup image
        // as a fallback.
        AppUtils.loadImage(binding.infoImage, AppUtils.chooseImage(map.get("介绍图"), map.get("备用介绍图")), false);
    }


    /**
     * The buttons are looked up once the dialog is shown, so the dialog view has been attached.
     */
    private void onDialogShow(View dialogView, AlertDialog b, DialogInterface dialogInterface) {
        TextView webButton = dialogView.findViewById(R.id.Floating);
        TextView browserButton = dialogView.findViewById(R.id.medal);
        TextView copyButton = dialogView.findViewById(R.id.athletic);

        copyButton.setOnClickListener(view -> copyLink(b, view));

        browserButton.setOnClickListener(view -> openInBrowser(b, view));

        webButton.setOnClickListener(view -> openWebPage(b, view));
    }

}
