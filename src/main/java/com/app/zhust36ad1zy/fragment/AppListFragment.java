/*
 * Shows one tab's list of entries taken from a file-sharing page, with pull-to-refresh, load-more
 * paging and a choice between alternative route addresses for the same page. Pinned entries from
 * the arguments come first, then folders parsed from the page HTML, then files returned as JSON,
 * all in listmap, which backs the adapter. A refresh resets listmap, fetches the page, scrapes
 * request parameters from its script, then posts them to filemoreajax.php on the same host.
 * Load-more advances pg and keeps the old value so each failure path can restore it. The public
 * static methods each pass their arguments on to a private instance method.
 */
package com.app.zhust36ad1zy.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.AppDetailsActivity;
import com.app.zhust36ad1zy.ActivityDialogClickListener;
import com.app.zhust36ad1zy.DialogClickListener;
import com.app.zhust36ad1zy.DialogShowListener;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.JsonAppDetailsActivity;
import com.app.zhust36ad1zy.LanzouFolderActivity;
import com.app.zhust36ad1zy.Web;
import com.app.zhust36ad1zy.adapter.AppListAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentAppListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.codec.first.HttpRequest;
import app.codec.first.HttpRequestBuilder;
import json.GsonWrapper;
import json.JsonDecodeException;
import network.HttpRequestFactory;

/**
 * Implements FragmentRefreshContract so the host can start a refresh through triggerRefresh or
 * triggerRefreshOnFirstLoad.
 */
public class AppListFragment extends BaseFragment<FragmentAppListBinding> implements FragmentRefreshContract {
    /**
     * Request code for both details screens started with startActivityForResult.
     */
    private static final int REQUEST_CODE_APP_DETAILS = 1001;
    /**
     * Length in milliseconds of the slide and auto transitions run when rows are added or the
     * adapter is replaced.
     */
    private static final int TRANSITION_DURATION = 400;

    /**
     * Request parameters scraped from the page by extractRequestParams and posted to
     * filemoreajax.php; pg is the page number, which loadMoreItems advances by one before each
     * load-more.
     */
    private String lx;
    private String fid;
    private String uid;
    private String pg;
    private String rep;
    private String t;
    private String k;
    private String up;
    /**
     * Alternative addresses of the same page, one per route in the selection dialog;
     * currentUrlIndex picks the one every request and every built link uses.
     */
    private ArrayList<String> urlList;
    private int currentUrlIndex = 0;
    /**
     * Pinned entries from the arguments; resetLists puts them back at the head of listmap on every
     * refresh.
     */
    private ArrayList<HashMap<String, Object>> appTopList;
    /**
     * This tab's index from the arguments, used to look up FirstActivity.lanzou and passed to the
     * screens this fragment opens; it is not a clicked row's position.
     */
    private int position;
    /**
     * isTest and the tmp fields hold the state of toggleTestParams, which swaps lx, fid and uid
     * for fixed values and back.
     */
    private boolean isTest = false;
    private String tmpLx;
    private String tmpFid;
    private String tmpUid;
    private boolean shouldRefreshOnResume = false;
    /**
     * Set after the first successful list load, so triggerRefreshOnFirstLoad refreshes only until
     * then.
     */
    private boolean hasLoaded = false;
    /**
     * Set when handleLoadError detaches the adapter, so the next successful list load scrolls the
     * rebuilt list back to the top.
     */
    private boolean resetListViewAfterLoadMoreFailure = false;
    /**
     * pg as it was before the pending load-more, or null when none is pending; each failure path
     * restores pg from it and a successful page clears it.
     */
    private String pageBeforeLoadMore;
    /**
     * Backing list of the adapter, in order: pinned entries, folders, files, then each loaded-more
     * page; the adapter is built on this same list, so appending plus a notify call is enough to
     * show new rows.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * folderList and appList hold the current refresh's folders and first-page files; appList
     * alone is sent as JSON to the file details screen.
     */
    private ArrayList<HashMap<String, Object>> folderList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> appList = new ArrayList<>();
    /**
     * When set, both refresh and load-more go straight to their error handling without a request.
     */
    private static boolean simulateNoNetwork = false;

    /**
     * Used when the system re-creates the fragment; onCreate then reads the data back from the
     * saved arguments.
     */
    public AppListFragment() {
    }

    /** The page's data goes in its arguments, so the page is the same when the system re-creates it. */
    public AppListFragment(ArrayList<String> urlList, int position, ArrayList<HashMap<String, Object>> appTopList) {
        Bundle args = new Bundle();
        args.putStringArrayList("urlList", urlList);
        args.putInt("position", position);
        args.putSerializable("appTopList", appTopList);
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so the fragment
        // needs the data constructor or arguments set by hand.
        urlList = requireArguments().getStringArrayList("urlList");
        position = requireArguments().getInt("position");
        // The list went in as a Serializable, so it comes back untyped and is cast.
        appTopList = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("appTopList");
    }

    /**
     * Starts a refresh: resets the list to the pinned entries and fetches the current route's page
     * with the WebView default user agent; a failure while building or queuing the request shows
     * the route switch view.
     */
    public void makeHttpRequest(String value) {
        resetLists();

        if (simulateNoNetwork) {
            handleRequestError();
            return;
        }

        try {
            HttpRequest request = new HttpRequest();
            request.url = urlList.get(currentUrlIndex);
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));

            request.build().enqueue(new RequestResultCallback(0,this));
        } catch (Exception e) {
            handleRequestError();
        }
    }
    public static void onMainResponse(AppListFragment fragment, String result){
        fragment.processMainResponse(result);
    }
    /**
     * Every reload starts from the pinned items, then folders, then files, so pinned entries
     * always sit at the top of listmap. The shown list's adapter reads listmap, so it is told.
     */
    private void resetLists() {
        listmap.clear();
        appList.clear();
        folderList.clear();
        listmap.addAll(appTopList);
        // The adapter is null before the first successful load and after handleLoadError detaches
        // it.
        if (binding.rv.getAdapter() != null) {
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Ends the refresh as failed, then hides the list and shows the route switch view so another
     * route can be picked.
     */
    private void handleRequestError() {
        binding.srl.finishRefresh(false);
        binding.switchRoute.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    private void processMainResponse(String result) {
        try {
            // fails early when the fragment is no longer attached
            requireContext();
            // The parameter keys are read from the script part of the page that starts at
            // "function file(){"; the whole page is still needed for values held in script
            // variables.
            String data = AppUtils.substringBetween(result, "function file(){", "隐藏");

            // Order matters: the parameters must be set before fetchMoreData posts them, and
            // folders go into listmap before any files are added.
            extractRequestParams(data, result);
            processFolderData(result);
            fetchMoreData();
        } catch (Exception e) {
            handleRequestError();
        }
    }

    /**
     * lx, fid, uid, rep and up are literal values written after their keys; pg, t and k are
     * written as variable names, so each value is looked up again in the whole page. For a key
     * written as 'pg':v, pg becomes the text between "v =" and the following semicolon.
     */
    private void extractRequestParams(String data, String result) {
        requireContext();
        lx = AppUtils.substringBetween(data, "'lx':", ",");
        fid = AppUtils.substringBetween(data, "'fid':", ",");
        uid = AppUtils.substringBetween(data, "'uid':'", "',");
        pg = AppUtils.substringBetween(result, AppUtils.substringBetween(data, "'pg':", ",") + " =", ";");
        rep = AppUtils.substringBetween(data, "'rep':'", "',");
        t = AppUtils.substringBetween(result, AppUtils.substringBetween(data, "'t':", ",") + " = '", "'");
        k = AppUtils.substringBetween(result, AppUtils.substringBetween(data, "'k':", ",") + " = '", "'");
        up = AppUtils.substringBetween(data, "'up':", ",");
    }

    /**
     * Folders are read only when the page holds the folder marker; each piece after splitting on
     * that marker yields a map with icon, name and link id. The time field gets a fixed text
     * containing the word that handleItemClick tests to recognise folders.
     */
    private void processFolderData(String result) {
        if (result.contains("<div class=\"mbx mbxfolder\">")) {
            String data = AppUtils.substringBetween(result, "<div class=\"mbx mbxfolder\">", "");
            String[] folders = data.split("<div class=\"mbx mbxfolder\">");

            if (folders.length > 0) {
                for (String folder : folders) {
                    HashMap<String, Object> folderMap = new HashMap<>();
                    folderMap.put("ico", AppUtils.substringBetween(folder, "background:url(", ")"));
                    folderMap.put("name_all", AppUtils.substringBetween(folder, "<div class=\"filename\">", "<div"));
                    folderMap.put("id", AppUtils.substringBetween(folder, "<a href=\"", "\""));
                    folderMap.put("time", "点击查看文件夹详情");
                    folderList.add(folderMap);
                }
                listmap.addAll(folderList);
            }
        }
    }

    /**
     * Posts the scraped parameters to filemoreajax.php on the current route's host, rebuilt from
     * the route address around "http" and ".com/".
     */
    private void fetchMoreData() {
        HttpRequestBuilder builder = HttpRequestFactory.newRequestBuilder();
        builder.url="http" + AppUtils.substringBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/filemoreajax.php";

        builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        builder.addParam("lx", lx);
        builder.addParam("fid", fid);
        builder.addParam("uid", uid);
        builder.addParam("pg", pg);
        builder.addParam("rep", rep);
        builder.addParam("t", t);
        builder.addParam("k", k);
        builder.addParam("up", up);
        builder.build().enqueue(new RequestResultCallback(1,this));
    }

    @Override
    public void lazyLoad() {
    }
    public static void onLoadMoreResponse(AppListFragment fragment, String result){
        fragment.processLoadMoreResponse(result);
    }
    /**
     * Builds the same parameter post as fetchMoreData, carrying pg as loadMoreItems advanced it,
     * but with a ListResponseCallback. Any exception, including a detached fragment, goes to
     * handleLoadError, which restores pg.
     */
    private void processLoadMoreResponse(String result) {
        try {
            requireContext();
            AppUtils.substringBetween(result, "function file(){", "隐藏");
            String config = "http" + AppUtils.substringBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/filemoreajax.php";

            HttpRequestBuilder builder = HttpRequestFactory.newRequestBuilder();
            builder.url=config;
            builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            builder.addParam("lx", lx);
            builder.addParam("fid", fid);
            builder.addParam("uid", uid);
            builder.addParam("pg", pg);
            builder.addParam("rep", rep);
            builder.addParam("t", t);
            builder.addParam("k", k);
            builder.addParam("up", up);
            builder.build().enqueue(new ListResponseCallback(this,config,1));
        } catch (Exception e) {
            handleLoadError();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity fragmentActivity) {
        setupRefreshLayout();
        setupSwitchRouteButton();

        Log.d("XLog:AppListFragment", "onInitView");

        binding.btnTmp.setOnClickListener(new IndexedClickListener(this,0));
    }

    private void setupRefreshLayout() {
        // Keeps up to 9999 off-screen item views cached, so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(9999);
        // Refresh and load-more events both go to AppListCallbacks.
        binding.srl.setOnRefreshListener(new AppListCallbacks(this));
        binding.srl.setOnLoadMoreListener(new AppListCallbacks(this));
    }

    public static void onLoadMoreRequested(AppListFragment fragment, RefreshLayout refreshLayout){
        fragment.onLoadMore(refreshLayout);
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreItems();
    }

    public static void onRefreshRequested(AppListFragment fragment, RefreshLayout refreshLayout){
        fragment.refreshData(refreshLayout);
    }
    /**
     * The stored route index, not the layout argument, decides what is fetched.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        makeHttpRequest(urlList.get(currentUrlIndex));
    }

    private void setupSwitchRouteButton() {
        binding.sx.setOnClickListener(new IndexedClickListener(this,1));
    }

    public static void onSwitchRouteClick(AppListFragment fragment, View v){
        fragment.switchRouteClicked(v);
    }
    private void switchRouteClicked(View v) {
        showRouteSelectionDialog(currentUrlIndex);
    }

    /**
     * Lists one numbered entry per route, counting from 1, with the current route preselected.
     */
    private void showRouteSelectionDialog(int checkedItem) {
        String[] items = new String[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            items[i] = "线路" + (i + 1);
        }

        // The dialog cannot be cancelled by back press or outside touch, so it closes only through
        // its buttons.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("选择通道")
                .setSingleChoiceItems(items, checkedItem, new DialogClickListener(11))
                .setPositiveButton("确定", new ActivityDialogClickListener(12,this))
                .setNegativeButton("取消", new DialogClickListener(12))
                .setCancelable(false).create();
        dialog.setOnShowListener(new DialogShowListener(dialog,10));
        dialog.show();
    }
    /**
     * An item click only refreshes the dialog through LineChooser; the choice is read when the
     * positive button is pressed.
     */
    public static void onRouteItemClick(DialogInterface dialog,int which){
        attachChooserScroll(dialog,which);
    }
    private static void attachChooserScroll(DialogInterface dialog, int which) {
        LineChooser.refreshDialog((AlertDialog) dialog);
    }
    public static void onDialogShown(AlertDialog dialog,DialogInterface dialogInterface){
        refreshDialogColors(dialog,dialogInterface);
    }
    private static void refreshDialogColors(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.refreshDialog(dialog);
    }
    /**
     * Cancelling only dismisses, so currentUrlIndex stays unchanged.
     */
    public static void dismissDialog(DialogInterface dialog,int which){
        dialog.dismiss();
    }
    public static void onDialogCancel(DialogInterface dialog,int which){
        dismissDialog(dialog,which);
    }
    public static void onRouteConfirmed(AppListFragment fragment,DialogInterface dialog,int which){
        fragment.applyRouteSelection(dialog,which);
    }
    // 应用路线选择
    private void applyRouteSelection(DialogInterface dialog, int which) {
        // -1 means no entry is checked and nothing changes; otherwise the new route index is
        // stored and autoRefresh starts a refresh, whose listener fetches from that route.
        int checkedItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checkedItem != -1) {
            currentUrlIndex = checkedItem;
            binding.srl.autoRefresh();
        }
    }

    /**
     * First step of a load-more. Example: with pg "3", pg becomes "4" and pageBeforeLoadMore keeps
     * "3" until the result is known. A null or non-numeric pg throws NumberFormatException and
     * ends the load as an error without a request.
     */
    private void loadMoreItems() {
        if (simulateNoNetwork) {
            handleLoadError();
            return;
        }

        String requestUrl = urlList.get(currentUrlIndex);
        Log.e("XLog:loadMoreItems", requestUrl);

        try {
            String currentPage = pg;
            int pageNumber = Integer.parseInt(currentPage);
            pg = String.valueOf(pageNumber + 1);
            pageBeforeLoadMore = currentPage;

            HttpRequest request = new HttpRequest();
            // The page itself is fetched again before any parameter post.
            request.url = urlList.get(currentUrlIndex);
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));

            // 如果请求失败，回调里用 pageBeforeLoadMore 恢复页码
            request.build().enqueue(new ListResponseCallback(this,requestUrl,0));
        } catch (NumberFormatException e) {
            handleLoadError();
        }
    }
    public static void onLoadMoreDataReceived(AppListFragment fragment, String result){
        fragment.processLoadMoreData(result);
    }

    private void processLoadMoreData(String result) {
        try {
            HashMap<String, Object> loadMoreData = new GsonWrapper().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());

            // zt equal to 2, as a number or as text, means no further pages; pg goes back to the
            // page before this load.
            if (isNoMoreData(loadMoreData.get("zt"))) {
                handleNoMoreData();
                return;
            }

            // An empty marker in text means this page had no rows; the load ends as failed and pg
            // is restored.
            if (isEmptyLoadMoreText(loadMoreData.get("text"))) {
                handleLoadFailure();
                return;
            }

            binding.srl.finishLoadMore(true);

            ArrayList<HashMap<String, Object>> moreList = new GsonWrapper().fromJson(new GsonWrapper().toJson(loadMoreData.get("text")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            if (moreList != null && !moreList.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(TRANSITION_DURATION));
                listmap.addAll(moreList);
                // The inserted range starts at the old list size; for 20 items plus 10 more it
                // covers positions 20 to 29.
                binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - moreList.size(), moreList.size());
                // Success keeps the advanced pg.
                pageBeforeLoadMore = null;
            } else {
                handleLoadFailure();
            }
        } catch (JsonDecodeException | NullPointerException e) {
            // Reached for unparseable JSON and for a null map or adapter; this path also detaches
            // the adapter and shows the route switch view.
            handleLoadError();
        }
    }

    /**
     * Example: 2, 2.0 or " 2 " all count as no more data; 3 or "2a" do not.
     */
    private boolean isNoMoreData(Object zt) {
        return zt instanceof Number && ((Number) zt).intValue() == 2
                || zt instanceof String && "2".equals(((String) zt).trim());
    }

    /**
     * Matches 0 as a number, "0" or "[]" as text after trimming, or an empty list. A number such
     * as 0.5 also counts, since intValue truncates it to 0.
     */
    private boolean isEmptyLoadMoreText(Object text) {
        return text instanceof Number && ((Number) text).intValue() == 0
                || text instanceof String && ("0".equals(((String) text).trim()) || "[]".equals(((String) text).trim()))
                || text instanceof List && ((List<?>) text).isEmpty();
    }

    /**
     * Like handleLoadFailure, but tells the layout there is nothing more to load, so load-more
     * stays off until setNoMoreData(false) is called on a successful list load.
     */
    private void handleNoMoreData() {
        if (pageBeforeLoadMore != null) {
            pg = pageBeforeLoadMore;
            pageBeforeLoadMore = null;
        }
        binding.srl.finishLoadMoreWithNoMoreData();
    }

    /**
     * Restores pg when a load-more was pending and ends the load as failed; the list stays shown.
     */
    private void handleLoadFailure() {
        if (pageBeforeLoadMore != null) {
            pg = pageBeforeLoadMore;
            pageBeforeLoadMore = null;
        }
        binding.srl.finishLoadMore(false);
    }

    /**
     * Transitions, scrolling and item animations are stopped before the adapter is removed, so
     * none runs against a list that no longer has one. The list is then hidden behind the route
     * switch view, and the flag makes the next successful list load scroll to the top.
     */
    private void handleLoadError() {
        binding.srl.finishLoadMore(false);

        if (pageBeforeLoadMore != null) {
            pg = pageBeforeLoadMore;
            pageBeforeLoadMore = null;
        }

        TransitionManager.endTransitions(binding.rv);
        binding.rv.stopScroll();
        if (binding.rv.getItemAnimator() != null) {
            binding.rv.getItemAnimator().endAnimations();
        }
        binding.rv.clearAnimation();
        binding.rv.setAdapter(null);

        resetListViewAfterLoadMoreFailure = true;
        binding.switchRoute.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("XLog:AppListFragment", "onResume");
    }

    public static void onMoreDataReceived(AppListFragment fragment, String result){
        fragment.processMoreData(result);
    }
    /**
     * Ends a successful refresh: re-enables load-more, which handleNoMoreData may have turned off,
     * and shows the list again.
     */
    private void processMoreData(String result) {
        try {
            binding.srl.setNoMoreData(false);
            binding.srl.finishRefresh(true);
            binding.switchRoute.setVisibility(View.INVISIBLE);
            binding.rv.setVisibility(View.VISIBLE);
            HashMap<String, Object> moreData = new GsonWrapper().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());

            // The text value is serialized back to JSON and parsed again to get typed rows. A
            // folder without files answers an empty marker (0, "0" or "[]"): no rows, its
            // subfolders still show. A missing text leads to the NullPointerException branch
            // before appList is replaced, so the next refresh still has a list to clear.
            Object text = moreData.get("text");
            appList = isEmptyLoadMoreText(text) ? new ArrayList<>() : Objects.requireNonNull(new GsonWrapper().fromJson(new GsonWrapper().toJson(text), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            // Files go after the pinned entries and folders already in listmap.
            listmap.addAll(appList);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition().setDuration(TRANSITION_DURATION));
            // A new adapter is built on every load, which also restores the adapter that
            // handleLoadError removed.
            setupAppListAdapter();

            if (resetListViewAfterLoadMoreFailure) {
                binding.rv.scrollToPosition(0);
                binding.rv.requestLayout();
                binding.rv.invalidate();
                resetListViewAfterLoadMoreFailure = false;
            }

            hasLoaded = true;
        } catch (JsonDecodeException | NullPointerException e) {
            // A parse failure leaves listmap holding pinned entries and folders, but hides the
            // list behind the route switch view.
            handleRequestError();
        }
    }

    private void setupAppListAdapter() {
        AppListAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener(new AppListCallbacks(this));
        binding.rv.setAdapter(adapter);
    }
    public static void onAppItemClick(AppListFragment fragment, View view,HashMap data,int i){
        fragment.onAdapterItemClick(view,data,i);
    }
    private void onAdapterItemClick(View view, HashMap hashMap, int position) {
        handleItemClick(hashMap, position);
    }

    /**
     * Entries whose time contains "文件夹" are folders, matching the fixed text processFolderData
     * writes; entries without a size are pinned and split by "置顶类型" into "软件" details, "网页" in-app
     * pages, and any other value as an external link; everything else is a file.
     */
    private void handleItemClick(HashMap<String, Object> hashMap, int position) {
        if (String.valueOf(hashMap.get("time")).contains("文件夹")) {
            openFolderDetails(hashMap);
        } else if (String.valueOf(hashMap.get("size")).equals("null")) {
            String pinnedType = String.valueOf(hashMap.get("置顶类型")).trim();
            if ("软件".equals(pinnedType)) {
                openPinnedAppDetails(hashMap);
            } else if ("网页".equals(pinnedType)) {
                openPinnedInternalPage(hashMap);
            } else {
                openExternalLink(hashMap);
            }
        } else {
            openAppDetails(hashMap, position);
        }
    }

    /**
     * position here is the clicked row in listmap, used for the file id; this.position is the tab
     * index passed on to the screen.
     */
    private void openAppDetails(HashMap<String, Object> hashMap, int position) {
        Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
        intent.putExtra("title", String.valueOf(hashMap.get("name_all")).replace(".apk", ""));
        intent.putExtra("size", String.valueOf(hashMap.get("size")));
        intent.putExtra("time", String.valueOf(hashMap.get("time")));
        intent.putExtra("image", "https://image.woozooo.com/image/ico/" + hashMap.get("ico"));
        // The link is the current route's host followed by the clicked row's id.
        intent.putExtra("url", "http" + AppUtils.substringBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/" + listmap.get(position).get("id"));
        // Only the first page's files are sent, without pinned entries, folders or loaded-more
        // rows.
        intent.putExtra("list", new GsonWrapper().toJson(appList));
        intent.putExtra("position", this.position);
        shouldRefreshOnResume = false;
        startActivityForResult(intent, REQUEST_CODE_APP_DETAILS);
    }

    /**
     * Any failure, such as no app handling the address, shows a short toast with the exception
     * message instead of crashing.
     */
    private void openExternalLink(HashMap<String, Object> hashMap) {
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            appIntent.setData(Uri.parse(String.valueOf(hashMap.get("url"))));
            startActivity(appIntent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), "打开失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void openFolderDetails(HashMap<String, Object> hashMap) {
        Intent intent = new Intent(requireContext(), LanzouFolderActivity.class);
        intent.putExtra("url", "http" + AppUtils.substringBetween(urlList.get(currentUrlIndex), "http", ".com/") + ".com/" + hashMap.get("id"));
        intent.putExtra("position", this.position);
        startActivity(intent);
    }

    /**
     * 软件类型的置顶项：把 JSON 字段映射为 JsonAppDetailsActivity 的参数。
     */
    private void openPinnedAppDetails(HashMap<String, Object> hashMap) {
        // A pinned app needs at least one download address; without one only a toast is shown.
        ArrayList<String> downloadUrls = parseStringList(hashMap.get("下载地址"));
        if (downloadUrls.isEmpty()) {
            Toast.makeText(requireContext(), "暂无下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> softwareImageCandidates = AppUtils.collectImageCandidates(hashMap.get("ico"), hashMap.get("备用图标"));
        ArrayList<String> describeImageCandidates = AppUtils.collectImageCandidates(hashMap.get("描述图片"), hashMap.get("备用描述图片"));
        // When the entry has no description images, the tab's data in FirstActivity.lanzou
        // supplies fallback ones.
        if (describeImageCandidates.isEmpty()) {
            HashMap<String, Object> appTopData = getAppTopData();
            if (appTopData != null) {
                describeImageCandidates = AppUtils.collectImageCandidates(appTopData.get("介绍图"), appTopData.get("备用介绍图"));
            }
        }
        // The first candidate is the main description image; the full candidate list goes along
        // too.
        String describeImage = describeImageCandidates.isEmpty() ? "" : describeImageCandidates.get(0);
        String downloadFileName = valueOrEmpty(hashMap.get("name_all"));

        Intent intent = new Intent(requireContext(), JsonAppDetailsActivity.class);
        intent.putExtra("title", downloadFileName.replace(".apk", ""));
        intent.putExtra("downloadFileName", downloadFileName);
        intent.putExtra("size", valueOrEmpty(hashMap.get("软件大小")));
        // time is sent as "0" while the entry's own time text goes in displayTime.
        intent.putExtra("time", "0");
        intent.putExtra("displayTime", valueOrEmpty(hashMap.get("time")));
        intent.putExtra("image", valueOrEmpty(hashMap.get("ico")));
        intent.putStringArrayListExtra("softwareImageCandidates", softwareImageCandidates);
        // All download addresses travel as one JSON array string.
        intent.putExtra("url", new GsonWrapper().toJson(downloadUrls));
        intent.putExtra("describe", valueOrEmpty(hashMap.get("描述")));
        intent.putExtra("describeImage", describeImage);
        intent.putStringArrayListExtra("describeImageCandidates", describeImageCandidates);
        intent.putExtra("position", position);
        shouldRefreshOnResume = false;
        startActivityForResult(intent, REQUEST_CODE_APP_DETAILS);
    }

    /**
     * Returns null when position is outside FirstActivity.lanzou instead of throwing.
     */
    private HashMap<String, Object> getAppTopData() {
        int index = position;
        if (index >= 0 && index < FirstActivity.lanzou.size()) {
            return FirstActivity.lanzou.get(index);
        }
        return null;
    }

    /**
     * LineChooser.chooseUrl gets the address and its backup, with AppListCallbacks as the
     * callback.
     */
    private void openPinnedInternalPage(HashMap<String, Object> hashMap) {
        LineChooser.chooseUrl(
                requireContext(),
                hashMap.get("url"),
                hashMap.get("备用链接"),
                new AppListCallbacks(this)
        );
    }
    public static void openInternalWebPage(AppListFragment fragment, String value){
        fragment.openWebActivity(value);
    }
    private void openWebActivity(String url) {
        Intent intent = new Intent(requireContext(), Web.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Accepts a single value or any Iterable. Example: ["a", " a ", null, "null", ""] gives ["a"].
     */
    private ArrayList<String> parseStringList(Object value) {
        ArrayList<String> result = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                addStringValue(result, item);
            }
        } else {
            addStringValue(result, value);
        }
        return result;
    }

    /**
     * Values are trimmed and skipped when null, empty, the text null in any case, or already
     * present, so the order of first appearance is kept.
     */
    private void addStringValue(ArrayList<String> result, Object value) {
        if (value == null) {
            return;
        }
        String item = String.valueOf(value).trim();
        if (item.isEmpty() || "null".equalsIgnoreCase(item) || result.contains(item)) {
            return;
        }
        result.add(item);
    }

    /**
     * Maps null and the text null, in any case, to an empty string so it never shows as the word
     * null.
     */
    private String valueOrEmpty(Object value) {
        if (value == null || "null".equalsIgnoreCase(String.valueOf(value))) {
            return "";
        }
        return String.valueOf(value);
    }

    public static void onBtnTmpClick(AppListFragment fragment,View v){
        fragment.toggleTestParams(v);
    }
    /**
     * The first press saves lx, fid and uid and sets them to "ss", "0" and "ss"; the second press
     * restores the saved values. A refresh in between overwrites the fields but not the saved
     * copies.
     */
    private void toggleTestParams(View v) {
        if (isTest) {
            lx = tmpLx;
            fid = tmpFid;
            uid = tmpUid;
            isTest = false;
        } else {
            tmpLx = lx;
            tmpFid = fid;
            tmpUid = uid;
            lx = "ss";
            fid = "0";
            uid = "ss";
            isTest = true;
        }
    }

    public static void onLoadError(AppListFragment fragment){
        fragment.handleLoadError();
    }
    public static void onRequestError(AppListFragment fragment){
        fragment.handleRequestError();
    }

    @Override
    public void triggerRefresh() {
        // binding is null when the view does not exist, so the call is then ignored.
        if (this.binding != null) {
            this.binding.srl.autoRefresh();
        }
    }

    @Override
    public void triggerRefreshOnFirstLoad() {
        // Refreshes only until the first successful list load sets hasLoaded.
        if (this.binding != null && !hasLoaded) {
            this.binding.srl.autoRefresh();
        }
    }
}
