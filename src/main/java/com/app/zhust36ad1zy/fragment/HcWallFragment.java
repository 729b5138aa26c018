package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.adapter.HcWallAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wallpaper search page (R.string.hc_wall_url): a search keeps the query and refreshes the list
 * with its first page; load-more reads the next page.
 */
public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Null until the first search; requests then send an empty query.
     */
    public String query;
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rv.setAdapter(new HcWallAdapter(list));
        binding.srl.setOnRefreshListener(layout -> {
            // A refresh always starts again at page 1, whichever page was reached.
            page = 1;
            load().enqueue(new ListPageCallback(binding.srl, binding.rv, list, "data", true));
        });
        binding.srl.setOnLoadMoreListener(layout -> {
            page++;
            ListPageCallback more = new ListPageCallback(binding.srl, binding.rv, list, "data", false);
            // Only a failed load-more takes its page back: page 3 fails, page returns to 2, the
            // retry asks for 3.
            more.loadMoreFailed = () -> page--;
            load().enqueue(more);
        });
    }

    @Override
    public void lazyLoad() {
        // A search sent before the page was first shown runs now.
        if (query != null) {
            // autoRefresh runs the refresh listener, so deferred and direct searches share one
            // loading path.
            binding.srl.autoRefresh();
        }
    }

    private httpcall.RequestCall load() {
        return android.support.v4.media.OutlinedHelpers.get(getString(R.string.hc_wall_url,
                AppUtils.encodeUrl(query == null ? "" : query), page), null, null);
    }

    public static boolean onWallSearch(HcWallFragment fragment, FragmentWallBinding binding, String query) {
        fragment.query = query;
        // The query is stored before autoRefresh, so the refresh listener's request reads the new
        // one.
        binding.srl.autoRefresh();
        return true;
    }
}
