/*
 * Searches a site for one keyword and shows the results in a refreshable list, one numbered page
 * per request. The keyword is read from the arguments in onCreate. lazyLoad starts a refresh,
 * reloadFirstPage requests page 1 and loadNextPage the following page, each enqueuing its own
 * callback class. The public static methods give code outside the class access to the private page
 * counter and lists.
 */
package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentVxatAppBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    /**
     * Both lists are final and handed out by reference through getListmap and getMorelistmap, so
     * any filling happens on these same objects.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String keyword;

    /**
     * Fragments need a public no-argument constructor for system re-creation; onCreate still
     * expects arguments holding the keyword.
     */
    public VxatAppFragment() {
    }

    /** The keyword goes in the arguments, so the page is the same when the system re-creates it. */
    public VxatAppFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set.
        keyword = requireArguments().getString("keyword");
    }

    /**
     * 1-based number of the last requested result page.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity activity) {
        // Lets RecyclerView keep up to 9999 off-screen rows cached, so rows scrolled back into
        // view are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        // One listener class handles both refresh and load-more; each registration gets its own
        // instance.
        binding.srl.setOnRefreshListener(new VxatRefreshLoadListener(this, binding));
        binding.srl.setOnLoadMoreListener(new VxatRefreshLoadListener(this, binding));
    }

    @Override
    public void lazyLoad(){
        // autoRefresh shows the refresh header and fires the refresh listener.
        binding.srl.autoRefresh();
    }

    private void onReloadFirstPage(FragmentVxatAppBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Reset first so this request, and any later load-more, count from page 1.
        page = 1;
        // The keyword is encoded for the query string.
        android.support.v4.media.OutlinedHelpers.get("https://www.vxat.com/search.php?q=" + AppUtils.encodeUrl(keyword) + "&page=" + page, null, null).enqueue(new VxatAppLoadCallback(this, binding));
    }

    public static void reloadFirstPage(final VxatAppFragment vxatAppFragment, FragmentVxatAppBinding fragmentVxatAppBinding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        vxatAppFragment.onReloadFirstPage(fragmentVxatAppBinding, refreshLayout);
    }

    public static ArrayList getListmap(final VxatAppFragment vxatAppFragment) {
        return vxatAppFragment.listmap;
    }

    public static void loadNextPage(final VxatAppFragment vxatAppFragment, FragmentVxatAppBinding fragmentVxatAppBinding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        vxatAppFragment.onLoadNextPage(fragmentVxatAppBinding, refreshLayout);
    }

    private void onLoadNextPage(FragmentVxatAppBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page counter goes up before the request; a failed load takes it back
        // (loadMoreFailed), so the next try asks for the same page.
        page += 1;
        // After two load-mores this asks for page=3.
        android.support.v4.media.OutlinedHelpers.get("https://www.vxat.com/search.php?q=" + AppUtils.encodeUrl(keyword) + "&page=" + page, null, null).enqueue(new VxatLoadMoreCallback(this, binding));
    }

    public static ArrayList getMorelistmap(final VxatAppFragment vxatAppFragment) {
        return vxatAppFragment.morelistmap;
    }

    /** A failed load-more takes its page back. */
    public static void loadMoreFailed(final VxatAppFragment vxatAppFragment) {
        // A failed request for page 3 leaves page at 2, so the next load-more asks for 3 again.
        vxatAppFragment.page -= 1;
    }
}
