/*
 * Lists search results for one category from a remote wallpaper service in batches of 30, in one
 * of two modes chosen by isWallpaper. Each mode has its own URL path and its own refresh and
 * load-more callback classes. Category and mode come from the arguments in onCreate. A refresh
 * resets the offset to 0, a load-more raises it by 30, and loadMoreFailed takes it back. Public
 * static accessors read and replace the private map and lists from outside the class.
 */
package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * setMap, setListmap and setPageList replace these references rather than copying into them,
     * so the empty starting collections hold only until a setter runs.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> pageList = new ArrayList<>();
    /**
     * An item offset, not a page number: it steps 0, 30, 60 to match limit=30 in the query.
     */
    private int page = 0;
    private String category;
    /**
     * true selects the wallpaper path with its extra package parameter; false selects the vertical
     * path.
     */
    private boolean isWallpaper;


    /**
     * Both branches reset the offset to 0 and request the first 30 items of the category, newest
     * first per order=new.
     */
    private void onRefresh(FragmentWallBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (isWallpaper) {
            page = 0;
            String url = android.support.v4.media.OutlinedHelpers.appendNumber(new StringBuilder("http://so.picasso.adesk.com/v1/search/wallpaper/resource/").append(category).append("?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip="), "&order=new", page);
            // The wallpaper mode hands the response to WallTwoLoadCallback, the vertical mode to
            // WallOneLoadCallback.
            android.support.v4.media.OutlinedHelpers.get(url, null, null).enqueue(new WallTwoLoadCallback(this, binding));
        } else {
            page = 0;
            String url = android.support.v4.media.OutlinedHelpers.appendNumber(new StringBuilder("http://so.picasso.adesk.com/v1/search/vertical/resource/").append(category).append("?limit=30&channel=nearme&adult=false&first=0&skip="), "&order=new", page);
            android.support.v4.media.OutlinedHelpers.get(url, null, null).enqueue(new WallOneLoadCallback(this, binding));
        }
    }

    @Override
    public void lazyLoad(){
        // autoRefresh shows the refresh header and fires the refresh listener, which starts the
        // first load.
        binding.srl.autoRefresh();
    }

    private void onLoadMore(FragmentWallBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (isWallpaper) {
            // The offset goes up before the request; a failed load takes it back (loadMoreFailed),
            // so the next try asks for the same 30 items.
            page += 30;
            String url = android.support.v4.media.OutlinedHelpers.appendNumber(new StringBuilder("http://so.picasso.adesk.com/v1/search/wallpaper/resource/").append(category).append("?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip="), "&order=new", page);
            android.support.v4.media.OutlinedHelpers.get(url, null, null).enqueue(new WallLoadMoreCallback(this, binding));
        } else {
            // Same offset step for the vertical mode, whose results go to
            // WallVerticalLoadMoreCallback instead.
            page += 30;
            String url = android.support.v4.media.OutlinedHelpers.appendNumber(new StringBuilder("http://so.picasso.adesk.com/v1/search/vertical/resource/").append(category).append("?limit=30&channel=nearme&adult=false&first=0&skip="), "&order=new", page);
            android.support.v4.media.OutlinedHelpers.get(url, null, null).enqueue(new WallVerticalLoadMoreCallback(this, binding));
        }
    }

    /**
     * Public no-argument constructor for system re-creation; onCreate still needs the arguments,
     * since requireArguments throws IllegalStateException when none were set.
     */
    public WallFragment() {
    }

    /** The category goes in the arguments, so the page is the same when the system re-creates it. */
    public WallFragment(String category, boolean isWallpaper) {
        Bundle args = new Bundle();
        args.putString("category", category);
        // The mode is stored beside the category, so a re-created page keeps its URL path and
        // callbacks.
        args.putBoolean("isWallpaper", isWallpaper);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = requireArguments().getString("category");
        // getBoolean yields false when the key is absent, which selects the vertical mode.
        isWallpaper = requireArguments().getBoolean("isWallpaper");
    }

    /**
     * Replaces the list reference; the caller's list becomes the fragment's own.
     */
    public static void setPageList(final WallFragment wallFragment, ArrayList pageList) {
        wallFragment.pageList = pageList;
    }

    public static void refreshList(final WallFragment wallFragment, FragmentWallBinding fragmentWallBinding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        wallFragment.onRefresh(fragmentWallBinding, refreshLayout);
    }

    public static ArrayList getPageList(final WallFragment wallFragment) {
        return wallFragment.pageList;
    }

    /** A failed load-more takes its offset back. */
    public static void loadMoreFailed(final WallFragment wallFragment) {
        // After two load-mores the offset is 60; a failure then brings it back to 30, so the retry
        // skips the same 30 items.
        wallFragment.page -= 30;
    }

    public static void loadMore(final WallFragment wallFragment, FragmentWallBinding fragmentWallBinding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        wallFragment.onLoadMore(fragmentWallBinding, refreshLayout);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Lets RecyclerView keep up to 9999 off-screen rows cached, so rows scrolled back into
        // view are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        // One listener class handles both refresh and load-more; each registration gets its own
        // instance.
        binding.srl.setOnRefreshListener(new WallRefreshLoadListener(this, binding));
        binding.srl.setOnLoadMoreListener(new WallRefreshLoadListener(this, binding));
    }

    public static void setListmap(final WallFragment wallFragment, ArrayList listmap) {
        wallFragment.listmap = listmap;
    }

    public static void setMap(final WallFragment wallFragment, HashMap map) {
        wallFragment.map = map;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public static HashMap getMap(final WallFragment wallFragment) {
        return wallFragment.map;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the fragment.
     */
    public static ArrayList getListmap(final WallFragment wallFragment) {
        return wallFragment.listmap;
    }

}
