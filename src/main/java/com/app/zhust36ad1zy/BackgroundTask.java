package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.app.zhust36ad1zy.fragment.GameFragment;
import com.app.zhust36ad1zy.fragment.GameLoadCallback;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Work run off the main thread. Kind 8: the game list's first page, parsed from its HTML into the
 * fragment's list (cards as in GameLoadMoreCallback), then shown by motion tag 14 on the UI thread.
 */
public final class BackgroundTask implements Runnable {
    public final Object callback;
    public final String html;
    public final FragmentMovieBinding binding;
    public final int kind;

    public BackgroundTask(Object callback, String html, FragmentMovieBinding binding, int kind) {
        this.callback = callback;
        this.html = html;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // For this kind, callback must be a GameLoadCallback.
        GameLoadCallback cb = (GameLoadCallback) callback;
        try {
            ArrayList<HashMap<String, Object>> games = new ArrayList<>();
            // Narrows the page to the game cards: first the part between 所有游戏 and 下一页, then from
            // the first card up to 上一页.
            String section = AppUtils.substringBetween(html, "所有游戏", "下一页");
            section = AppUtils.substringBetween(section, "<div class=\"col-md-3 col-xs-6\">", "上一页");
            // The second cut already dropped the first card marker, so every split piece is one
            // whole card.
            for (String card : section.split("<div class=\"col-md-3 col-xs-6\">")) {
                String caption = AppUtils.substringBetween(card, "<h4 class=\"card-caption\">", "</h4>");
                HashMap<String, Object> map = new HashMap<>();
                map.put("img", AppUtils.substringBetween(card, "<img class=\"img img-raised\" src=\"", "\""));
                // &amp; in an href is unescaped so the query link works when followed.
                map.put("url", AppUtils.substringBetween(caption, "href=\"", "\">").replace("&amp;", "&"));
                map.put("name", AppUtils.substringBetween(caption, "\">", "</a>"));
                games.add(map);
            }
            // Both lists are replaced with the same first-page cards, and only after the whole
            // page parsed.
            GameFragment.getItemList(cb.fragment).clear();
            GameFragment.getItemList(cb.fragment).addAll(games);
            GameFragment.getPageList(cb.fragment).clear();
            GameFragment.getPageList(cb.fragment).addAll(games);
            // Views are touched only on the UI thread, through motion tag 14.
            cb.fragment.context.runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(14, cb, binding));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
