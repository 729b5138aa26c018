package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Huluxia's community posts, R.string.hlx_post_url: refresh reads the first page, load-more the
 * next.
 */
public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private ArrayList<HashMap<String, Object>> postList = new ArrayList<>();
    /**
     * Offset of the page asked for, moved in steps of HlxAppFragment.PAGE and read by load() when
     * the URL is built.
     */
    private int start;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        binding.getRoot().setOnRefreshListener(layout -> {
            // A refresh always starts again from offset 0.
            start = 0;
            load().enqueue(new HlxPostLoadCallback(this, binding));
        });
        binding.getRoot().setOnLoadMoreListener(layout -> {
            // Advanced before the request so the URL carries the next page's offset.
            start += HlxAppFragment.PAGE;
            ListPageCallback more = new ListPageCallback(binding.getRoot(), binding.rv, postList, "posts", false);
            // Takes the step back, so a retry after a failed load-more asks for the same page
            // instead of skipping one.
            more.loadMoreFailed = () -> start -= HlxAppFragment.PAGE;
            load().enqueue(more);
        });
    }

    @Override
    public void lazyLoad() {
        binding.getRoot().autoRefresh();
    }

    private httpcall.RequestCall load() {
        return android.support.v4.media.OutlinedHelpers.get(getString(R.string.hlx_post_url, start), null, null);
    }

    public static void setPostList(HlxSqAppFragment fragment, ArrayList postList) {
        fragment.postList = postList;
    }

    public static ArrayList getPostList(HlxSqAppFragment fragment) {
        return fragment.postList;
    }
}
