package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.ufeddu628u640u642_2;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityBuyerWeifareBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;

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

/**
 * Random "buyer show" pictures: the chosen source (an entry's "网址", as in RandomBeauties)
 * redirects to a picture, which is shown in binding.img.
 */
public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    public final ArrayList<HashMap<String, Object>> sources = new ArrayList<>();
    public String api;
    public int position;
    public String imageUrl;

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }

    /** Reads where the source redirects to (the source itself when it does not), off the UI thread. */
    public static void resolveImageUrlAsync(BuyerWelfareActivity activity) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(activity.api).openConnection();
                connection.setInstanceFollowRedirects(false);
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                activity.imageUrl = location != null ? location : activity.api;
                activity.runOnUiThread(new BuyerWelfareActivityRunnable(activity, 1));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Downloads the resolved picture and hands it to the UI thread, which shows it in img. */
    public static void postRedirectUrl(BuyerWelfareActivity activity) {
        String url = activity.imageUrl;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                activity.runOnUiThread(new ufeddu628u640u642_2(5,
                        new ListenerEntry(new BuyerWelfareCallback(activity)), bitmap));
            } catch (IOException e) {
                e.printStackTrace();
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
        if (!(activity.binding.img.getDrawable() instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        File file = new File(AppUtils.getStoragePath() + "/" + activity.getString(R.string.app_name)
                + "/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onCancelPermissionClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked source becomes the one pictures come from; nothing checked keeps the old one. */
    public static void onSourceSelected(BuyerWelfareActivity activity, DialogInterface dialog, int which) {
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked != -1) {
            activity.api = String.valueOf(activity.sources.get(checked).get("网址"));
            activity.position = checked;
        }
        resolveImageUrlAsync(activity);
    }

    public static void onChoiceDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    public static void onCancelChoice(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }
}
