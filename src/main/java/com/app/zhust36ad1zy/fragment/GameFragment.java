package com.app.zhust36ad1zy.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.GameSearchActivity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 游戏列表：下拉刷新读第一页，上拉加载读下一页（网址见 R.string.game_list_url）；搜索栏打开游戏搜索
 */
public class GameFragment extends BaseFragment<FragmentMovieBinding> {
    // 全部游戏（适配器持有的列表）
    private final ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
    // 最近加载的一页
    private final ArrayList<HashMap<String, Object>> pageList = new ArrayList<>();
    // 第一页的 HTML 在这里解析
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Pages are 1-based; every refresh starts again at 1.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        binding.srl.setOnRefreshListener(new GameCallbacks(this, binding));
        binding.srl.setOnLoadMoreListener(new GameCallbacks(this, binding));
        binding.search.setOnClickListener(v -> startActivity(new Intent(activity, GameSearchActivity.class)));
    }

    @Override
    public void lazyLoad() {
        loadFirstPage(binding);
    }

    private void loadFirstPage(FragmentMovieBinding binding) {
        page = 1;
        // Only the first page goes through GameLoadCallback and the executor; later pages use
        // GameLoadMoreCallback.
        android.support.v4.media.OutlinedHelpers.get(getString(R.string.game_list_url, page), null, null)
                .enqueue(new GameLoadCallback(this, binding, executor));
    }

    private void loadNextPage(FragmentMovieBinding binding) {
        // The page is advanced before the request; loadMoreFailed takes it back, so a failed page
        // 3 returns to 2 and the retry asks for 3 again.
        page++;
        android.support.v4.media.OutlinedHelpers.get(getString(R.string.game_list_url, page), null, null)
                .enqueue(new GameLoadMoreCallback(this, binding));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued parsing finish but takes no new tasks.
        executor.shutdown();
    }

    // 上拉加载
    public static void onLoadMoreRequested(GameFragment fragment, FragmentMovieBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadNextPage(binding);
    }

    // 下拉刷新
    public static void onRefreshRequested(GameFragment fragment, FragmentMovieBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadFirstPage(binding);
    }

    /** A failed load-more takes its page back, so the next try asks for the same page. */
    public static void loadMoreFailed(GameFragment fragment) {
        fragment.page--;
    }

    public static ArrayList<HashMap<String, Object>> getItemList(GameFragment fragment) {
        return fragment.itemList;
    }

    public static ArrayList<HashMap<String, Object>> getPageList(GameFragment fragment) {
        return fragment.pageList;
    }

    /**
     * Returns the same list as getItemList.
     */
    public static ArrayList<HashMap<String, Object>> getGames(GameFragment fragment) {
        return fragment.itemList;
    }

    /**
     * Returns the same list as getPageList.
     */
    public static ArrayList<HashMap<String, Object>> getPageGames(GameFragment fragment) {
        return fragment.pageList;
    }
}
