package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.zhust36ad1zy.adapter.GameSearchAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityGameSearchBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import httpcall.RequestCall;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Game search (opened from the game list): the keyword from the box is searched on the game site
 * (R.string.game_search_url); its cards show as GameSearchAdapter rows, a row opens the game's page.
 */
public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
    // 最近一次搜索结果
    public String searchResult;
    private final ArrayList<HashMap<String, Object>> games = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new GameSearchInsetsListener(this));
        GameSearchAdapter adapter = new GameSearchAdapter(games);
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedListeners(11, this));
        // Three cards per row.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.setAdapter(adapter);
        binding.edit.setOnEditorActionListener((v, actionId, event) -> {
            // Returns true for every editor action, so the keyboard action is always consumed.
            search(v.getText().toString().trim());
            return true;
        });
    }

    /** Fetches the result page off the main thread; the page (null when it failed) comes back through tag 6. */
    private void search(String keyword) {
        // The keyword is URL-encoded before it fills the format argument of game_search_url.
        String url = getString(R.string.game_search_url, AppUtils.encodeUrl(keyword));
        new Thread(() -> {
            String page = null;
            // try-with-resources closes the response even when reading the body throws.
            try (Response response = RequestCall.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer leaves page null, the same as a network error.
                if (response.isSuccessful()) {
                    page = response.body().string();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted to the UI thread because the list, the adapter and the toasts are touched
            // there.
            runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(6, this, page));
        }).start();
    }

    /** Shows the cards of a result page, read as the game list reads its pages. */
    public static void onSearchResult(GameSearchActivity activity, String result) {
        activity.searchResult = result;
        if (result == null) {
            Toast.makeText(activity, "抱歉，搜索失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before parsing, so a page that fails midway shows only the cards read before the
        // failure.
        activity.games.clear();
        try {
            // The cards lie between 所有游戏 and 下一页; the part from the first card marker up to 上一页 is
            // split on that marker.
            String section = AppUtils.substringBetween(AppUtils.substringBetween(result, "所有游戏", "下一页"), "<div class=\"col-md-3 col-xs-6\">", "上一页");
            for (String card : section.split("<div class=\"col-md-3 col-xs-6\">")) {
                String caption = AppUtils.substringBetween(card, "<h4 class=\"card-caption\">", "</h4>");
                HashMap<String, Object> map = new HashMap<>();
                map.put("img", AppUtils.substringBetween(card, "<img class=\"img img-raised\" src=\"", "\""));
                // &amp; in the link turns back into & so the query string works.
                map.put("url", AppUtils.substringBetween(caption, "href=\"", "\">").replace("&amp;", "&"));
                map.put("name", AppUtils.substringBetween(caption, "\">", "</a>"));
                activity.games.add(map);
            }
        } catch (StringIndexOutOfBoundsException e) {
            Toast.makeText(activity, "抱歉，搜索失败", Toast.LENGTH_SHORT).show();
        }
        // Refreshed in both cases, so a cleared or partial list is always what shows.
        activity.binding.rv.getAdapter().notifyDataSetChanged();
    }
}
