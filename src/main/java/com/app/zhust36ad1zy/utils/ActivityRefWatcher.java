package com.app.zhust36ad1zy.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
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
    /**
     * Held weakly so the watcher does not keep the page alive.
     */
    public final WeakReference activityRef;
    public final EventBuffer events;
    private final ArrayList<String> permissions = new ArrayList<>();

    public ActivityRefWatcher(WeakReference activityRef, EventBuffer events) {
        this.activityRef = activityRef;
        this.events = events;
    }

    public ActivityRefWatcher(Activity activity) {
        // events is null here, so this watcher is for permission requests only; onVisitEnded would
        // throw while the activity lives.
        this(new WeakReference<>(activity), null);
    }

    public void onVisitEnded(long durationMs) {
        // A visit that ends after the page was collected is dropped.
        if (activityRef.get() != null) {
            events.add(durationMs);
        }
    }

    /** The answer to request: all held, or the ones still refused. */
    public interface OnPermissionCallback {
        void onGranted(List<String> permissions, boolean all);

        default void onDenied(List<String> permissions, boolean never) {
        }
    }

    /**
     * Returns this so calls can be chained. A repeated permission is kept twice.
     */
    public ActivityRefWatcher addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /** All-files access is its app op from Android 11 (what Environment.isExternalStorageManager reads), storage writing before. */
    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only MODE_ALLOWED counts as held; any other mode, MODE_DEFAULT included, does
                // not.
                return context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            // Before Android 11, all-files access is checked as storage writing.
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not held yet (all-files access on its settings page, the others in
     * the system prompt) and then tells callback what is held.
     */
    public void request(OnPermissionCallback callback) {
        // The activity must still be alive and must be a ComponentActivity.
        ComponentActivity activity = (ComponentActivity) activityRef.get();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When nothing is missing, including when no permission was added, the callback is
            // answered at once and nothing is registered.
            callback.onGranted(permissions, true);
            return;
        }
        // The uptime in the key keeps each registration distinct in the activity's registry.
        String key = "permission" + SystemClock.uptimeMillis();
        // A one-element array lets the lambda reach the launcher, which is assigned only after the
        // lambda is built.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        Runnable done = () -> {
            // The launcher is unregistered once its result arrives. Each status is then read
            // again, because the settings page returns no grant result.
            launcher[0].unregister();
            ArrayList<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(activity, permission)) {
                    refused.add(permission);
                }
            }
            if (refused.isEmpty()) {
                callback.onGranted(permissions, true);
            } else {
                // never is always false here.
                callback.onDenied(refused, false);
            }
        };
        // On Android 11 and later, when all-files access is missing only its settings page opens.
        // Other missing permissions are not prompted this round and come back as refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && missing.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ActivityResultLauncher<Intent> settings = activity.getActivityResultRegistry()
                    .register(key, new ActivityResultContracts.StartActivityForResult(), result -> done.run());
            launcher[0] = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> prompt = activity.getActivityResultRegistry()
                    .register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> done.run());
            launcher[0] = prompt;
            // Below Android 11, all-files access is asked for as storage writing.
            missing.replaceAll(permission -> Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission);
            prompt.launch(missing.toArray(new String[0]));
        }
    }

    public void requestAccess(OnPermissionCallback callback) {
        request(callback);
    }
}
