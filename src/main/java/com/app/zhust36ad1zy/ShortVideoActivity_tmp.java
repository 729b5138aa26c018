package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityShortVideoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;

/**
 * The older short-video screen, on the same layout as ShortVideoActivity. Its three views are back,
 * parse (done by ShortVideoActivity) and paste; the video links sniffed for it are kept in links.
 */
public class ShortVideoActivity_tmp extends BaseActivity<ActivityShortVideoBinding> {
    public final ArrayList<String> links = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }

    public static void onFirstViewClick(ShortVideoActivity_tmp activity, View view) {
        activity.onBackPressed();
    }

    public static void onSecondViewClick(ShortVideoActivity_tmp activity, View view) {
        activity.startActivity(new Intent(activity.context, ShortVideoActivity.class));
    }

    public static void onThirdViewClick(ShortVideoActivity_tmp activity, View view) {
        activity.binding.textInputEditText.setText(AppUtils.getClipboardText(activity.context));
    }

    public static void onDialogItemClick(ShortVideoActivity_tmp activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
