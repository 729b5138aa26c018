package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.adapter.HlxAppAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Huluxia's apps (all, or those matching keyword), R.string.hlx_app_url: refresh reads the first
 * page, load-more the next (an offset of PAGE more).
 */
public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Offset step per page: start runs 0, 10, 20 as pages load.
     */
    static final int PAGE = 10;
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> pageItems = new ArrayList<>();
    private String keyword;
    private int start;

    /**
     * The system re-creates fragments through a public no-argument constructor.
     */
    public HlxAppFragment() {
    }

    /** The keyword goes in the arguments, so the page is the same when the system re-creates it. */
    public HlxAppFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so a fragment built without a
        // keyword must be given them some other way.
        keyword = requireArguments().getString("keyword");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        BaseAdapter adapter = new HlxAppAdapter(items);
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.MergedEvents(13));
        binding.rv.setAdapter(adapter);
        binding.getRoot().setOnRefreshListener(layout -> {
            // A refresh always reads from offset 0.
            start = 0;
            load().enqueue(new ListPageCallback(binding.getRoot(), binding.rv, items, "gameapps", true));
        });
        binding.getRoot().setOnLoadMoreListener(layout -> {
            // The offset moves before the request; loadMoreFailed takes it back, so a failed 20
            // returns to 10 and the retry asks for 20 again.
            start += PAGE;
            load().enqueue(new HlxAppLoadCallback(this, binding));
        });
    }

    @Override
    public void lazyLoad() {
        // autoRefresh runs the refresh listener, so the first load goes through the same path as a
        // pull-down.
        binding.getRoot().autoRefresh();
    }

    private httpcall.RequestCall load() {
        return android.support.v4.media.OutlinedHelpers.get(getString(R.string.hlx_app_url, AppUtils.encodeUrl(keyword), start), null, null);
    }

    public static void setPageItems(HlxAppFragment fragment, ArrayList pageItems) {
        fragment.pageItems = pageItems;
    }

    public static ArrayList getItems(HlxAppFragment fragment) {
        return fragment.items;
    }

    public static ArrayList getPageItems(HlxAppFragment fragment) {
        return fragment.pageItems;
    }

    /** A failed load-more takes its offset back, so the next try asks for the same page. */
    public static void loadMoreFailed(HlxAppFragment fragment) {
        fragment.start -= PAGE;
    }
}
