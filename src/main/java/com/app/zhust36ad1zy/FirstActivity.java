package com.app.zhust36ad1zy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityFirstBinding;
import com.app.zhust36ad1zy.databinding.DialogStartErrorBinding;
import com.app.zhust36ad1zy.databinding.DialogUnlockBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import json.GsonWrapper;

/**
 * The launcher: loads the app's config, counts down (behind the password dialog when a password is
 * set) and opens the main screen.
 */
public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    public static HashMap<String, Object> config;
    public static ArrayList<HashMap<String, Object>> lanzou;
    public static ArrayList<HashMap<String, Object>> fourItem;
    public static ArrayList<HashMap<String, Object>> shortvideo_api;
    public static ArrayList<HashMap<String, Object>> randomBeauties_api;
    /** The home page's banner pages, tools and notices. */
    public static ArrayList<HashMap<String, Object>> banner;
    public static ArrayList<HashMap<String, Object>> homeTools;
    public static ArrayList<HashMap<String, Object>> inform;

    private final Timer timer = new Timer();
    private final StartupTimerTask timerTask = new StartupTimerTask(this);
    /** Seconds left before the main screen opens by itself. */
    private int countdown = 3;
    /** Set when the main screen should have opened before the config came. */
    private boolean waiting;
    private AlertDialog passwordDialog;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // From here on an uncaught exception anywhere in the app opens the crash screen.
        Context app = getApplicationContext();
        // The handler holds the application context because the activity may already be gone when
        // a crash happens.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ErrorActivity.show(app, e));
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33).init();
        binding.hot.setOnClickListener(new FirstActivityClickListener(this, 0));
        binding.permission.setOnClickListener(new FirstActivityClickListener(this, 1));
        binding.open.setOnClickListener(new FirstActivityClickListener(this, 2));
        jp.galrenia.NoticeTask.show(this, getString(R.string.notice_url));
        loadConfig(this);
        // An empty saved password means no lock: the countdown starts at once and the skip button
        // works straight away.
        if (getSharedPreferences("sp", Context.MODE_PRIVATE).getString("密码", "").isEmpty()) {
            // First tick after one second, then every second. With countdown 3, the main screen
            // opens after three seconds.
            timer.schedule(timerTask, 1000L, 1000L);
            binding.materialbutton1.setOnClickListener(v -> openNextPage(this));
        } else {
            showPasswordDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick runs against the destroyed activity.
        timer.cancel();
    }

    /** The keypad dialog; PasswordTextWatcher closes it and starts the countdown on the right password. */
    private void showPasswordDialog() {
        DialogUnlockBinding unlock = DialogUnlockBinding.inflate(getLayoutInflater());
        // Not cancelable, so back or outside taps cannot skip the password. Only the right
        // password or tui, which finishes the launcher, ends it.
        passwordDialog = new MaterialAlertDialogBuilder(this).setView(unlock.getRoot()).setCancelable(false).create();
        unlock.textInputEditText2.addTextChangedListener(new PasswordTextWatcher(this, passwordDialog));
        MaterialCardView[] keys = {unlock.zero, unlock.one, unlock.two, unlock.three, unlock.four, unlock.five,
                unlock.six, unlock.seven, unlock.eight, unlock.nine};
        for (int i = 0; i < keys.length; i++) {
            // Each key appends its own index, so the keys array must stay in the order zero to
            // nine.
            String digit = String.valueOf(i);
            keys[i].setOnClickListener(v -> unlock.textInputEditText2.append(digit));
        }
        unlock.shan.setOnClickListener(v -> {
            Editable text = unlock.textInputEditText2.getText();
            // Deleting from an empty field does nothing instead of throwing.
            if (text != null && text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        });
        unlock.tui.setOnClickListener(v -> finish());
        passwordDialog.show();
    }

    public static void loadConfig(FirstActivity activity) {
        // The answer goes to KgSearchCallback with kind 0. showStartError's retry button calls
        // this again.
        android.support.v4.media.OutlinedHelpers.get(activity.getString(R.string.config_url), null, null)
                .enqueue(new KgSearchCallback(activity, null, 0));
    }

    /**
     * Reads the config JSON ({"config":{…},"lanzou":[…],"fourItem":[…],"shortvideo_api":[…],
     * "randomBeauties_api":[…],"banner":[…],"homeTools":[…],"inform":[…]}); returns whether the main screen is waiting for it.
     */
    public static boolean applyConfig(FirstActivity activity, String body) {
        GsonWrapper gson = new GsonWrapper();
        Type mapType = new TypeToken<HashMap<String, Object>>() {}.getType();
        Type listType = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
        // Each part is written back to JSON and read again with a typed token, so nested objects
        // become HashMaps and lists of HashMaps.
        HashMap<String, Object> root = gson.fromJson(body, mapType);
        lanzou = gson.fromJson(gson.toJson(root.get("lanzou")), listType);
        fourItem = gson.fromJson(gson.toJson(root.get("fourItem")), listType);
        shortvideo_api = gson.fromJson(gson.toJson(root.get("shortvideo_api")), listType);
        randomBeauties_api = gson.fromJson(gson.toJson(root.get("randomBeauties_api")), listType);
        banner = gson.fromJson(gson.toJson(root.get("banner")), listType);
        homeTools = gson.fromJson(gson.toJson(root.get("homeTools")), listType);
        inform = gson.fromJson(gson.toJson(root.get("inform")), listType);
        // config is set last because openNextPage treats a non-null config as the sign that all
        // the lists are ready.
        config = gson.fromJson(gson.toJson(root.get("config")), mapType);
        // true means openNextPage was already tried and gave up because the config had not come
        // yet.
        return activity.waiting;
    }

    /** The config could not be loaded: say so and offer to load it again. */
    public static void showStartError(FirstActivity activity, Exception e) {
        DialogStartErrorBinding error = DialogStartErrorBinding.inflate(activity.getLayoutInflater());
        error.title.setText("配置加载失败");
        // String.valueOf makes a null message show as the text "null".
        error.subTitle.setText(String.valueOf(e.getMessage()));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(error.getRoot()).setCancelable(false).create();
        error.button.setOnClickListener(v -> {
            dialog.dismiss();
            loadConfig(activity);
        });
        dialog.show();
    }

    public static Timer getTimer(FirstActivity activity) {
        return activity.timer;
    }

    public static StartupTimerTask getTimerTask(FirstActivity activity) {
        return activity.timerTask;
    }

    /** One second of the countdown; at zero the main screen opens. */
    public static void onTimerTick(FirstActivity activity) {
        // With countdown 3 the button reads 跳过 2, 跳过 1, 跳过 0, and then the main screen opens.
        activity.countdown--;
        activity.binding.materialbutton1.setText("跳过 " + activity.countdown);
        if (activity.countdown <= 0) {
            // Cancelled first so no later tick fires. If openNextPage then finds no config, it
            // sets waiting instead of opening.
            activity.timer.cancel();
            openNextPage(activity);
        }
    }

    /** Opens the main screen, once the password passed and the config is there. */
    public static void openNextPage(FirstActivity activity) {
        // Nothing opens while finishing or while the password dialog is up, so neither a tick nor
        // a skip tap gets past the password.
        if (activity.isFinishing() || (activity.passwordDialog != null && activity.passwordDialog.isShowing())) {
            return;
        }
        if (config == null) {
            activity.waiting = true;
            return;
        }
        // Cancelled here as well because a skip tap can come before the countdown ends.
        activity.timer.cancel();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /** Opens the config's "热门" link. */
    public static void onHotClick(FirstActivity activity, View view) {
        // Does nothing until the config holds a 热门 entry.
        if (config != null && config.get("热门") != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(config.get("热门")))));
        }
    }

    /** Asks for the storage access the downloads need. */
    public static void onPermissionClick(FirstActivity activity, View view) {
        // From Android 11 on, all-files access is granted in system settings. Earlier versions ask
        // for the runtime write permission with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public static void onOpenClick(FirstActivity activity, View view) {
        openNextPage(activity);
    }
}
