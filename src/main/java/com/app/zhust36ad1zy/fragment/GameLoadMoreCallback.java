/*
 * Parses one more page of games from an HTML response and appends it to GameFragment's item list.
 * The response is cut between text markers and split into cards on the card div, and each card
 * becomes a map with img, url and name. The UI update is then posted to the UI thread. A parse
 * exception shows a Snackbar instead. A request failure tells the fragment that load-more failed
 * and ends load-more as failed.
 */
package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

/**
 * GameFragment 加载更多回调
 */
public final class GameLoadMoreCallback extends ResponseReader {

    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public static final int FIRST_PAGE = 0;

    public GameLoadMoreCallback(GameFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String response = (String) o;
        binding.getRoot().finishLoadMore(true);
        try {
            // The page list is reused for every page, so clearing it leaves only this page's cards
            // for the append below.
            GameFragment.getPageList(fragment).clear();
            String grid = AppUtils.substringBetween(response, "所有游戏", "下一页");
            grid = AppUtils.substringBetween(grid, "<div class=\"col-md-3 col-xs-6\">", "上一页");
            for (String card : grid.split("<div class=\"col-md-3 col-xs-6\">")) {
                HashMap map = new HashMap<>();
                map.put("img", AppUtils.substringBetween(card, "<img class=\"img img-raised\" src=\"", "\""));
                // Turning &amp; back into & leaves the stored url with plain & separators.
                map.put("url", AppUtils.substringBetween(AppUtils.substringBetween(card, "<h4 class=\"card-caption\">", "</h4>"), "href=\"", "\">").replace("&amp;", "&"));
                map.put("name", AppUtils.substringBetween(AppUtils.substringBetween(card, "<h4 class=\"card-caption\">", "</h4>"), "\">", "</a>"));
                GameFragment.getPageList(fragment).add(map);
            }
            // The append comes after the loop, so an exception inside it leaves the item list
            // unchanged, though the page list may already hold some cards.
            GameFragment.getItemList(fragment).addAll(GameFragment.getPageList(fragment));
            fragment.context.runOnUiThread(new androidx.constraintlayout.motion.widget.MergedRunnables(
                    15, this, binding));
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar snackMessage = Snackbar.make(binding.getRoot(), "抱歉，搜索失败", Snackbar.LENGTH_LONG);
            snackMessage.setAction("确定", new ActionClickListener(0));
            snackMessage.show();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        GameFragment.loadMoreFailed(fragment);
        binding.getRoot().finishLoadMore(false);
    }
}
