package com.app.zhust36ad1zy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MergedRunnables;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityBuyerWeifareBinding;
import com.app.zhust36ad1zy.databinding.DialogPermissionBinding;
import com.app.zhust36ad1zy.utils.ActivityRefWatcher;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import factory.HttpRequestFactory;
import json.GsonUtils;

/**
 * Random "buyer show" pictures: the chosen source (an entry {名称, 网址} of the startup config's
 * "buyerWelfare_api", as randomBeauties_api) redirects to a picture, which is shown in binding.img.
 */
public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    /**
     * Filled once from the config, and must not be empty: entry 0 is the starting source.
     */
    public final ArrayList<HashMap<String, Object>> sources = new ArrayList<>();
    public String api;
    /**
     * Index of the current source; the 切换接口 dialog opens with it checked.
     */
    public int position;
    /**
     * Written on a worker thread by resolveImageUrlAsync, and read by postRedirectUrl.
     */
    public String imageUrl;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle(R.string.i13a_buyer_title);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new BuyerWelfareActivityClickListener(this, 0));
        binding.button1.setOnClickListener(new BuyerWelfareActivityClickListener(this, 1));
        binding.button2.setOnClickListener(new BuyerWelfareActivityClickListener(this, 2));
        // The config value is round-tripped through JSON to get typed entries.
        sources.addAll(GsonUtils.getInstance().<ArrayList<HashMap<String, Object>>>fromJson(GsonUtils.getInstance().toJson(
                FirstActivity.config.get("buyerWelfare_api")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType()));
        api = String.valueOf(sources.get(0).get("网址"));
        new BuyerWelfareActivityRunnable(this, 0).run();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "切换接口").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, "下载管理").setIcon(R.drawable.arrow_down_to_line).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /** 切换接口 offers the sources by 名称; 下载管理 opens the download manager. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            String[] names = new String[sources.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(sources.get(i).get("名称"));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("图片接口")
                    .setPositiveButton("确定", new ActivityDialogClickListener(0, this))
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(names, position, new DialogClickListener(0))
                    .create();
            dialog.setOnShowListener(new DialogShowListener(dialog, 0));
            dialog.show();
        } else if (item.getItemId() == 1) {
            startActivity(new Intent(context, DownActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for all-files access before a picture is saved; 取消 closes the sheet. */
    private void getPermission() {
        DialogPermissionBinding sheet = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(sheet.getRoot()).create();
        dialog.show();
        // Set after show so the dialog fills the screen width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        sheet.lottie.setAnimation("file.json");
        sheet.title.setText("储存权限");
        sheet.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        sheet.button1.setText("取消");
        sheet.button2.setText("授权");
        sheet.button1.setOnClickListener(new AlertDialogClickListener(dialog, 1));
        // The grant result goes to HttpRequestFactory kind 7, which also holds this dialog.
        sheet.button2.setOnClickListener(v -> new ActivityRefWatcher(this).addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .requestAccess(new HttpRequestFactory(7, this, dialog)));
    }

    /** Reads where the source redirects to (the source itself when it does not), off the UI thread. */
    public static void resolveImageUrlAsync(BuyerWelfareActivity activity) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(activity.api).openConnection();
                // Redirects are not followed, so the Location header names the picture.
                connection.setInstanceFollowRedirects(false);
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                // A source that serves the picture directly sends no Location, so its own address
                // is used.
                activity.imageUrl = location != null ? location : activity.api;
                activity.runOnUiThread(new BuyerWelfareActivityRunnable(activity, 1));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Downloads the resolved picture and hands it to the UI thread, which shows it in img. */
    public static void postRedirectUrl(BuyerWelfareActivity activity) {
        // Read on the calling thread, before the worker starts.
        String url = activity.imageUrl;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data that is not an image.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                activity.runOnUiThread(new MergedRunnables(5,
                        new ListenerEntry(new BuyerWelfareCallback(activity)), bitmap));
            } catch (IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> Toast.makeText(activity, "图片加载失败，请切换接口", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public static void onNavigationClick(BuyerWelfareActivity activity, View view) {
        activity.finish();
    }

    public static void onRefreshClick(BuyerWelfareActivity activity, View view) {
        resolveImageUrlAsync(activity);
    }

    /** Saves the picture shown, as RandomBeauties names its files, under the app's folder. */
    public static void onDownloadClick(BuyerWelfareActivity activity, View view) {
        // Saves only a bitmap that is on screen; before the first picture appears, nothing
        // happens.
        if (!(activity.binding.img.getDrawable() instanceof BitmapDrawable)) return;
        // Without all-files access the permission sheet is shown and nothing is saved; the tap
        // must be repeated.
        if (!ActivityRefWatcher.hasPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            activity.getPermission();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        // Named by the time to the second, for example Image-14-05-09.jpg. Two saves within one
        // second overwrite each other.
        File file = new File(AppUtils.getStoragePath() + "/" + activity.getString(R.string.app_name)
                + "/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".jpg");
        // Creates the app's folder when it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(activity, "已保存到 " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onCancelPermissionClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked source becomes the one pictures come from; nothing checked keeps the old one. */
    public static void onSourceSelected(BuyerWelfareActivity activity, DialogInterface dialog, int which) {
        // Read from the list itself; -1 means no row is checked.
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.api = String.valueOf(activity.sources.get(checked).get("网址"));
            activity.position = checked;
            Toast.makeText(activity, "切换成功", Toast.LENGTH_SHORT).show();
        }
        // A new picture is fetched whether or not the source changed.
        resolveImageUrlAsync(activity);
    }

    public static void onChoiceDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    public static void onCancelChoice(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }
}
