package com.app.zhust36ad1zy;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * A news article. Only what NewsDetailCallback and the dialog listener call is here; the article
 * views are not in the tree, so the cover and the content are kept on the screen.
 */
public class NewsActivity extends AppCompatActivity {
    public String cover;
    public String content = "";
    public boolean failed;

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void setCover(NewsActivity activity, String cover) {
        activity.cover = cover;
    }

    public static String buildContent(NewsActivity activity) {
        return activity.content;
    }

    public static void showContent(NewsActivity activity, String content) {
        activity.content = content;
        activity.failed = false;
    }

    /** The detail could not be read: the progress dialog goes and the article is marked failed. */
    public static void showError(NewsActivity activity) {
        AppUtils.dismissProgress();
        activity.failed = true;
    }

    public static class TypeToken2 extends TypeToken<HashMap<String, Object>> {
    }

    public static class TypeToken3 extends TypeToken<HashMap<String, Object>> {
    }

    public static class TypeToken4 extends TypeToken<HashMap<String, Object>> {
    }

    public static class TypeToken5 extends TypeToken<HashMap<String, Object>> {
    }
}
