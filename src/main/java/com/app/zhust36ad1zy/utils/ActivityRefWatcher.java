package com.app.zhust36ad1zy.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.visit.EventBuffer;

// Watches one page, held weakly, and keeps the length of each of its visits in events.
// Built on an activity alone, it asks that activity for the permissions added.
public class ActivityRefWatcher {
    public final WeakReference activityRef;
    public final EventBuffer events;
    private final ArrayList<String> permissions = new ArrayList<>();

    public ActivityRefWatcher(WeakReference activityRef, EventBuffer events) {
        this.activityRef = activityRef;
        this.events = events;
    }

    public ActivityRefWatcher(Activity activity) {
        this(new WeakReference<>(activity), null);
    }

    public void onVisitEnded(long durationMs) {
        if (activityRef.get() != null) {
            events.add(durationMs);
        }
    }

    /** The outcome of a request: all is true when every permission asked for was granted. */
    public interface PermissionCallback {
        void onGranted(List<String> permissions, boolean all);

        default void onDenied(List<String> permissions, boolean never) {
        }
    }

    public ActivityRefWatcher addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * All-files access (Android 11 and later) is asked on its settings page, the others by the
     * system dialog; the callback hears the outcome once the user is back.
     */
    public void requestAccess(PermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) activityRef.get();
        String[] asked = new String[permissions.size()];
        for (int i = 0; i < asked.length; i++) {
            asked[i] = permissions.get(i);
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(asked[i]) && Build.VERSION.SDK_INT < 30) {
                asked[i] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
        }
        ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        Runnable report = () -> {
            launcher[0].unregister();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (hasPermission(activity, permission) ? granted : denied).add(permission);
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else {
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, false);
                }
                callback.onDenied(denied, false);
            }
        };
        String key = "ActivityRefWatcher#" + System.identityHashCode(this);
        if (Build.VERSION.SDK_INT >= 30 && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> report.run());
            launcher[0].launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> report.run());
            launcher[0].launch(asked);
        }
    }

    /** All-files access is its app op from Android 11 (what Environment.isExternalStorageManager reads), storage writing before. */
    public static boolean hasPermission(Activity activity, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        activity.getApplicationInfo().uid, activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
