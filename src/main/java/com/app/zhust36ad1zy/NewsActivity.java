package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityNewsBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * A news article (extra "id", default "today"; extra "title"): its detail is requested from the
 * setting news_url, NewsDetailCallback hands back the article's picture, and the page shows the title
 * over the picture at full width. A failed request shows the error text, which a tap loads again.
 */
public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    public String cover;
    public String content = "";
    public boolean failed;
    private String title;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // Without a "title" extra, the string resource stands in, so title is never null after
        // this point.
        if (title == null) {
            title = getString(R.string.i13a_news_title);
        }
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A tap on the error text runs load again, and load shows the progress dialog anew.
        binding.error.setOnClickListener(v -> load());
        load();
    }

    private void load() {
        // Read on every load. For example, id "42" asks news_url + "42.json", and a missing id
        // asks news_url + "today.json".
        String id = getIntent().getStringExtra("id");
        AppUtils.showProgress(context);
        android.support.v4.media.OutlinedHelpers.get(getString(R.string.news_url) + (id == null ? "today" : id) + ".json", null, null)
                .enqueue(new NewsDetailCallback(this, 0));
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The article's picture, at full width under its text. */
    public static void setCover(NewsActivity activity, String cover) {
        activity.cover = cover;
        Glide.with(activity).load(cover).into(activity.binding.cover);
    }

    /** The article's text: its title. */
    public static String buildContent(NewsActivity activity) {
        // Always the title chosen in initActivity, which is the extra or the resource.
        return activity.title;
    }

    public static void showContent(NewsActivity activity, String content) {
        activity.content = content;
        // Clears the failure left by an earlier attempt and swaps the error text for the page.
        activity.failed = false;
        activity.binding.content.setText(content);
        activity.binding.error.setVisibility(View.GONE);
        activity.binding.page.setVisibility(View.VISIBLE);
    }

    /** The detail could not be read: the progress dialog goes and the error text shows. */
    public static void showError(NewsActivity activity) {
        AppUtils.dismissProgress();
        // The page is hidden so a failed retry never shows stale content beside the error.
        activity.failed = true;
        activity.binding.page.setVisibility(View.GONE);
        activity.binding.error.setVisibility(View.VISIBLE);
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
