/*
 * Handles a song-detail response. It closes the shared loading dialog, reads the song fields from
 * the JSON "data" object, and offers a full-width single-choice dialog with one quality entry. The
 * dialog's download button passes the URL and name to DownloadClickListener, which queues the
 * file. A parse failure shows a toast instead, and a request error only closes the loading dialog.
 */
package com.app.zhust36ad1zy.utils;

import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.DialogClickListener;
import com.app.zhust36ad1zy.DialogShowListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonDecodeException;

public final class QualityDialogCallback extends ResponseReader {
    public final FragmentActivity activity;
    public final CoordinatorLayout layout;

    public QualityDialogCallback(FragmentActivity activity, CoordinatorLayout layout) {
        super(1);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here, and the catch below does
        // not cover it.
        String body = (String) result;
        FragmentActivity activity = this.activity;
        // The loading dialog is dismissed before parsing, so it closes whether or not the JSON is
        // valid.
        AppUtils.loadingDialog.dismiss();
        try {
            // Every key in "data" is read with getString, so a missing key throws JSONException;
            // no dialog is shown then, only a toast saying the details could not be read.
            JSONObject object = new JSONObject(body).getJSONObject("data");
            String url = object.getString("url");
            String name = object.getString("name");
            String artist = object.getString("artist");
            String album = object.getString("album");
            String quality = object.getString("quality");
            String size = object.getString("size");
            String img = object.getString("pic");
            ArrayList<String> songQualityList = new ArrayList<>();
            // Entry 0 is checked from the start, which matters because DownloadClickListener does
            // nothing when no row is checked; the button therefore works without a tap.
            int level = 0;
            // For quality "320k" and size "9MB" the entry reads 320k(9MB).
            songQualityList.add(quality + "(" + size + ")");

            String[] qualities = songQualityList.toArray(new String[0]);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            AlertDialog alertDialog = builder.setPositiveButton("下载", new DownloadClickListener
                    (activity, url, name, layout)).setNegativeButton("取消", null)
                    .setSingleChoiceItems(qualities, level, new DialogClickListener(18)).create();
            alertDialog.setTitle("音质选择");
            alertDialog.setOnShowListener(new DialogShowListener(alertDialog, 14));
            alertDialog.show();
            // The width is changed after show(), so the shown dialog window spans the full screen
            // width.
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            alertDialog.getWindow().setAttributes(params);
        } catch (JsonDecodeException | NumberFormatException | JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
