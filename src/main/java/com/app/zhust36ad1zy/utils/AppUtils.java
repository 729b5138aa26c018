package com.app.zhust36ad1zy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import android.support.v4.media.OutlinedHelpers;
import com.app.zhust36ad1zy.SniffCallback;
import httpcall.RequestCall;
import okhttp3.Request;
import okhttp3.Response;

/** Static helpers the screens share. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A time label from whole seconds, minutes and seconds two digits each: 75 gives "01:15". */
    public static String formatSeconds(int seconds) {
        // Minutes are not wrapped into hours: 3600 gives "60:00".
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Rounds a card's corners: top-left, top-right, bottom-right, bottom-left, in dp. */
    public static void setCornerRadius(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each corner in dp is multiplied by density. For example, 8 dp at density 2.75 gives 22
        // px.
        float dp = context.getResources().getDisplayMetrics().density;
        // The view must be a MaterialCardView, or the cast throws ClassCastException.
        MaterialCardView card = (MaterialCardView) view;
        card.setShapeAppearanceModel(card.getShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, topLeft * dp)
                .setTopRightCorner(CornerFamily.ROUNDED, topRight * dp)
                .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight * dp)
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft * dp).build());
    }

    public static void setRoundCorners(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        setCornerRadius(context, view, topLeft, topRight, bottomRight, bottomLeft);
    }

    /** The one loading dialog (showLoading/showProgress); callers dismiss it under either name. */
    public static AlertDialog loadingDialog;
    public static AlertDialog progressDialog;
    private static final long FAST_CLICK_MS = 1000;
    /**
     * Starting at minus one second means the first click is never fast, because uptime is never
     * negative.
     */
    private static long lastClickTime = -FAST_CLICK_MS;

    public static void showLoading(Context context) {
        ProgressBar bar = new ProgressBar(context);
        // This padding is in pixels, not dp.
        bar.setPadding(0, 48, 0, 48);
        // Both fields point at the same dialog. A second showLoading replaces the reference, so
        // the earlier dialog can no longer be dismissed through these fields.
        loadingDialog = progressDialog = new MaterialAlertDialogBuilder(context)
                .setView(bar).setCancelable(false).show();
    }

    public static void showProgress(Context context) {
        showLoading(context);
    }

    public static void dismissProgress() {
        // progressDialog is null until showLoading first runs.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** True for a click within a second of the one before, which the caller then drops. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // For example, clicks at 5000 and 5800 ms make the second fast. The time is stored even
        // for a fast click, so taps every 900 ms keep being dropped.
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** Asks whether to download; the callback gets the "下载" button. */
    public static void showDownloadDialog(Context context, DialogInterface.OnClickListener callback) {
        new MaterialAlertDialogBuilder(context).setTitle("下载").setMessage("下载当前视频？")
                .setPositiveButton("下载", callback).setNegativeButton("取消", null).show();
    }

    /** The text after the first start and before the next end ("" = to the end); StringIndexOutOfBoundsException if either is absent. */
    public static String substringBetween(String text, String start, String end) {
        // An empty start matches at index 0.
        int from = text.indexOf(start);
        if (from < 0) {
            throw new StringIndexOutOfBoundsException(start);
        }
        from += start.length();
        // If end is absent, indexOf gives -1 and substring throws. For example, ("a[b]c", "[",
        // "]") gives "b".
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        return text.substring(from, to);
    }

    public static String textBetween(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    /** textBetweenOrEmpty(s, "http", "") is the text after the first "http" (the same cut as substringBetween), "" without one. */
    public static String textBetweenOrEmpty(String text, String start, String end) {
        // Only start is checked; an absent end still throws.
        return text.contains(start) ? substringBetween(text, start, end) : "";
    }

    /** A link cut from a page: the URL up to the first character a URL cannot hold. */
    public static String fixUrl(String url) {
        for (int i = 0; i < url.length(); i++) {
            if ("\"'<>{}|^` \t\r\n".indexOf(url.charAt(i)) >= 0) {
                return url.substring(0, i);
            }
        }
        return url;
    }

    public static String normalizeUrl(String url) {
        return fixUrl(url);
    }

    public static String encodeUrl(String text) {
        try {
            // This is form encoding: "a b&c" gives "a+b%26c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this line is not reached.
            throw new IllegalStateException(e);
        }
    }

    /** The cnb.cool catalogue text as the app reads it: it arrives as plain JSON. */
    public static String decryptData(String data) {
        return data;
    }

    public static String resolveCnbUrl(String data) {
        return decryptData(data);
    }

    /** The body of a GET of url, read on the calling thread; null when it fails. */
    public static String requestText(String url) {
        // The call blocks, so it must not run on the main thread. A malformed url gives
        // IllegalArgumentException from the builder, and the response is closed on every path.
        try (Response response = RequestCall.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status also gives null.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** GET url with params and headers; the reader gets the result. */
    public static void request(String url, Map<String, String> headers, Map<String, String> params, ResponseReader reader) {
        OutlinedHelpers.get(url, params, headers).enqueue(reader);
    }

    /** Fetches the link's content type; SniffCallback kind 2 hands the link and its type on to the callback. */
    public static void parseUrl(String url, Object callback) {
        OutlinedHelpers.get(fixUrl(url), null, null).enqueue(new SniffCallback(callback, fixUrl(url), 2));
    }

    /** GETs the video api; the reader reads the video address from the answer. */
    public static void parseVideoUrl(String api, ResponseReader reader) {
        OutlinedHelpers.get(api, null, null).enqueue(reader);
    }

    public static void runOnMainThread(Context context, Runnable runnable) {
        // context is not used. The runnable is always posted, even from the main thread, so it
        // runs later, never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static String getClipboardText(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // coerceToText turns a URI or intent item into text. An empty or missing clip gives "".
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).coerceToText(context));
    }

    /** Shared storage's root, under which downloads go. */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootDir() {
        return getStoragePath();
    }

    public static String getStorageRoot() {
        return getStoragePath();
    }

    public static String getDownloadDir() {
        return getStoragePath();
    }

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to nearest. For example, 10 dp at density 2.625 gives 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The bottom bar takes the given background colour. */
    public static void setupBottomBar(Context context, View bar, int color) {
        bar.setBackgroundColor(color);
    }

    /** Epoch milliseconds as local "yyyy-MM-dd HH:mm". */
    public static String formatTime(long time) {
        // The pattern uses Locale.ROOT, and the default time zone sets the local time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time));
    }

    /** A byte count as B, KB, MB or GB with two decimals above bytes. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            // Negative sizes land here too: -5 gives "-5B".
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Units stop at GB. For example, 1536 gives "1.50KB", and 2048 GB prints "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /** The image URLs to try in order: primary, then each backup (one value or an Iterable); blank, "null" and repeats skipped. */
    public static ArrayList<String> collectImageCandidates(Object primary, Object backups) {
        ArrayList<String> urls = new ArrayList<>();
        addCandidate(urls, primary);
        if (backups instanceof Iterable<?>) {
            for (Object backup : (Iterable<?>) backups) {
                addCandidate(urls, backup);
            }
        } else {
            addCandidate(urls, backups);
        }
        return urls;
    }

    private static void addCandidate(ArrayList<String> urls, Object value) {
        // Values are trimmed. The text "null", as a serialised null arrives, is skipped like a
        // blank.
        String url = value == null ? "" : String.valueOf(value).trim();
        if (!url.isEmpty() && !url.equals("null") && !urls.contains(url)) {
            urls.add(url);
        }
    }

    public static ArrayList<String> buildCandidates(Object primary, Object backups) {
        return collectImageCandidates(primary, backups);
    }

    public static ArrayList<String> chooseImage(Object primary, Object backups) {
        return collectImageCandidates(primary, backups);
    }

    public static ArrayList<String> pickIcon(Object primary, Object backups) {
        return collectImageCandidates(primary, backups);
    }

    /** Loads the first candidate that works (each next one is the error fallback); none clears the view. originalSize skips scaling. */
    public static void loadImages(ImageView view, ArrayList<String> urls, boolean originalSize) {
        RequestBuilder<Drawable> request = null;
        // The chain is built from last to first, so each URL falls back to the rest: [a, b, c]
        // becomes a.error(b.error(c)).
        for (int i = urls.size() - 1; i >= 0; i--) {
            RequestBuilder<Drawable> next = Glide.with(view).load(urls.get(i)).dontAnimate().priority(Priority.IMMEDIATE);
            if (originalSize) {
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is not scaled to
                // the view.
                next = next.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
            request = request == null ? next : next.error(request);
        }
        if (request == null) {
            // An empty list clears any earlier image or pending load from the view.
            Glide.with(view).clear(view);
        } else {
            request.into(view);
        }
    }

    public static void loadImage(ImageView view, ArrayList<String> urls, boolean originalSize) {
        loadImages(view, urls, originalSize);
    }

    public static void loadIcon(ImageView view, ArrayList<String> urls, boolean originalSize) {
        loadImages(view, urls, originalSize);
    }

    public static void loadImage(ImageView view, Object primary, Object backups) {
        // Images loaded this way are always at original size.
        loadImages(view, collectImageCandidates(primary, backups), true);
    }
}
