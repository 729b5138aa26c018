/*
 * Shows one tab's list of app entries, fetched page by page over HTTP from the tab's route URLs.
 * The refresh layout drives every load: pull-down loads the first page, or goes back one page when
 * page history exists, and pull-up loads the next page. Each response is decoded, parsed as JSON
 * with an "appList" array, checked for page order, and only then applied to the shared list,
 * history and static config. A generation ticket travels with every request so that callbacks from
 * a superseded first-page load are dropped. Item clicks either open a link, show a line chooser,
 * open a details screen, or fold and unfold a group.
 */
package com.app.zhust36ad1zy.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.ActivityDialogClickListener;
import com.app.zhust36ad1zy.DialogClickListener;
import com.app.zhust36ad1zy.DialogShowListener;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.FragmentClickListener;
import com.app.zhust36ad1zy.ItemClickListener;
import com.app.zhust36ad1zy.JsonAppDetailsActivity;
import com.app.zhust36ad1zy.Web;
import com.app.zhust36ad1zy.adapter.CollapsibleJsonAppListAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentAppListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;

import decoder.ResponseDecoder;
import httpcall.RequestCall;
import app.codec.first.HttpRequest;
import json.GsonWrapper;
import jsonutils.GsonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class JsonAppListFragment extends BaseFragment<FragmentAppListBinding> implements FragmentRefreshContract {
    private static final String TAG = "JsonAppListFragment";
    /**
     * When true, every load path goes straight to its error handler without any network call;
     * being static, it applies to every instance.
     */
    private static boolean simulateNoNetwork;
    private static final int TRANSITION_DURATION = 400;
    /**
     * Static and shared by every instance, so it holds the full JSON of whichever page any tab
     * loaded last; it is reset to an empty map at the start of each first-page load.
     */
    public static HashMap<String, Object> config = new HashMap();
    /**
     * Route URLs from the arguments; currentUrlIndex selects the one used for a first-page load.
     */
    private ArrayList<String> urlList;
    private int position;
    /**
     * Rows of the page currently shown; each adapter built by setupAppListAdapter wraps this same
     * list.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Next-page candidate URLs, in response order, deduplicated, and excluding the URL that
     * produced the current page.
     */
    private final ArrayList<String> nextPageUrlList = new ArrayList<>();
    /**
     * Maps each next-page candidate to its 1-based position in the raw nextPage list, so the
     * loading toast shows that position even after invalid entries were filtered out.
     */
    private final HashMap<String, Integer> nextPageRouteNumbers = new HashMap<>();
    /**
     * Route lists of the pages before the current one; the last element is the page a pull-down
     * goes back to.
     */
    private final ArrayList<PageRef> previousPageStack = new ArrayList<>();
    private int currentUrlIndex = 0;
    /**
     * Incremented only by a first-page load; next and previous loads reuse the current value, so
     * starting a new first-page load makes every pending callback stale.
     */
    private int requestGeneration = 0;
    /**
     * Value of the last accepted page's "page" field, or 0 when it is absent or not positive; 0
     * turns off the page-order checks.
     */
    private int currentPageNumber = 0;
    private int defaultRecyclerPaddingTop;
    private int defaultRecyclerPaddingBottom;
    private boolean hasLoaded = false;
    private boolean hasNextPage = false;
    private boolean isPageRequestRunning = false;
    /**
     * Set by triggerRefreshOnFirstLoad so the automatic first refresh shows no toast;
     * handleRefresh consumes it and passes the result on through showRefreshSuccessMessage to
     * showFirstPage.
     */
    private boolean suppressNextRefreshSuccessMessage = false;
    private boolean showRefreshSuccessMessage = false;
    /**
     * Route list that produced the page now shown; a successful next-page load pushes it onto
     * previousPageStack.
     */
    private PageRef currentPageReference;
    private String introductionPicture;
    private Object introductionPictureBackups;
    /**
     * Kept so the route toast can be cancelled before another one is shown, and on success or
     * failure.
     */
    private Toast pageRouteToast;
    private CollapsibleJsonAppListAdapter appListAdapter;

    public JsonAppListFragment() {
    }

    /** The page's data goes in its arguments, so the page is the same when the system re-creates it. */
    public JsonAppListFragment(ArrayList<String> url, int position, ArrayList<HashMap<String, Object>> list) {
        Bundle args = new Bundle();
        args.putStringArrayList("url", url != null ? url : new ArrayList<>());
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, so this needs the
        // constructor that takes the URL list.
        this.urlList = requireArguments().getStringArrayList("url");
        this.position = requireArguments().getInt("position");
        // The title row for this tab must exist in FirstActivity.lanzou at this position, or the
        // page throws here.
        this.introductionPicture = String.valueOf(FirstActivity.lanzou.get(position).get("介绍图"));
        // Kept as the raw value and passed to AppUtils.buildCandidates as fallbacks when an item
        // has no "描述图片".
        this.introductionPictureBackups = FirstActivity.lanzou.get(position).get("备用介绍图");
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        Log.d(TAG, "onInitView");
        // Captured once, before any failure message changes the padding, so
        // updateRecyclerPaddingForFailureMessage adds to the original values instead of piling up.
        defaultRecyclerPaddingTop = binding.rv.getPaddingTop();
        defaultRecyclerPaddingBottom = binding.rv.getPaddingBottom();

        setupRefreshLayout();
        setupSwitchRouteButton();
    }

    @Override
    public void triggerRefresh() {
        // binding is null before the view exists or after it is gone, and then the call does
        // nothing.
        if (binding != null) {
            suppressNextRefreshSuccessMessage = false;
            binding.srl.autoRefresh();
        }
    }

    @Override
    public void triggerRefreshOnFirstLoad() {
        // hasLoaded turns true only in showFirstPage, so this refreshes once per successful load
        // cycle and is a no-op afterwards.
        if (binding != null && !hasLoaded) {
            suppressNextRefreshSuccessMessage = true;
            binding.srl.autoRefresh();
        }
    }

    private void setupRefreshLayout() {
        binding.rv.setItemViewCacheSize(20);
        // Auto load-more is off and load-more stays disabled until a page succeeds, because each
        // next page replaces the list instead of appending to it.
        binding.srl.setEnableAutoLoadMore(false);
        binding.srl.setEnableLoadMoreWhenContentNotFull(true);
        binding.srl.setEnableFooterFollowWhenNoMoreData(true);
        binding.srl.setEnableLoadMore(false);
        // Refresh and load-more each get their own callbacks instance; both route back into this
        // fragment.
        binding.srl.setOnRefreshListener(new JsonAppListCallbacks(this));
        binding.srl.setOnLoadMoreListener(new JsonAppListCallbacks(this));
    }

    private void setupSwitchRouteButton() {
        binding.sx.setOnClickListener(new FragmentClickListener(20, this));
    }

    private void setupAppListAdapter() {
        // A new adapter is built for every page over the same listmap instead of reusing the old
        // one.
        appListAdapter = new CollapsibleJsonAppListAdapter(listmap);
        appListAdapter.setOnItemClickListener(new ItemClickListener(5, this, appListAdapter));
        binding.rv.setAdapter(appListAdapter);
    }

    private void onSwitchRouteClicked(View v) {
        showRouteSelectionDialog(currentUrlIndex);
    }

    public void makeHttpRequest(String url) {
        makeHttpRequest(url, true);
    }

    private void makeHttpRequest(String url, boolean showSuccessToast) {
        // The ticket is taken before any reset, so it is already current when the request is made.
        int ticket = ++requestGeneration;
        showRefreshSuccessMessage = showSuccessToast;
        // Clears the shown page and its history before the request, so a failed load leaves an
        // empty error state and never the old page.
        resetListAndPagination();
        if (simulateNoNetwork || url == null || url.trim().isEmpty()) {
            handleFirstPageError();
            return;
        }
        isPageRequestRunning = true;
        // A first-page load tries only the selected route; tryNextCandidate never falls through
        // for FIRST, and changing route is left to the dialog.
        ArrayList<String> candidates = new ArrayList<>(Collections.singletonList(url.trim()));
        HashMap<String, Integer> firstRouteNumbers = new HashMap<>();
        // The 1-based route number is recorded, but requestPage uses 0 for FIRST, so no route
        // toast is shown.
        firstRouteNumbers.put(url.trim(), currentUrlIndex + 1);
        requestPage(candidates, 0, 0, NavigationDirection.FIRST, ticket, firstRouteNumbers);
    }

    private void resetListAndPagination() {
        cancelPageRouteToast();
        clearPageFailureMessages();
        listmap.clear();
        nextPageUrlList.clear();
        nextPageRouteNumbers.clear();
        previousPageStack.clear();
        currentPageReference = null;
        currentPageNumber = 0;
        hasLoaded = false;
        hasNextPage = false;
        isPageRequestRunning = false;
        appListAdapter = null;
        config = new HashMap<>();
        binding.rv.setAdapter(null);
        binding.srl.setNoMoreData(false);
        binding.srl.setEnableLoadMore(false);
    }

    private void onRouteSelected(DialogInterface dialog, int which) {
        // Reads the checked row instead of which, because for the positive button which is a
        // button constant and not a list index; -1 means nothing is checked.
        int selectedIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (selectedIndex != -1) {
            this.currentUrlIndex = selectedIndex;
            // autoRefresh goes through handleRefresh, which uses currentUrlIndex only when no
            // previous page is stacked.
            this.binding.srl.autoRefresh();
        }
    }

    private void handleItemClick(HashMap<String, Object> item, int position) {
        // A missing key becomes "null" and parses as false, so only a value whose text is "true"
        // in any case counts.
        if (Boolean.parseBoolean(String.valueOf(item.get("是否置顶")))) {
            openExternalLink(item);
            return;
        }

        String downloadRouteUrl = String.valueOf(item.get("下载页面网站"));
        // String.valueOf turns a missing key into "null", which the second check rejects;
        // isValidUrl accepts a URL without a scheme by adding https first.
        if (!downloadRouteUrl.isEmpty() && !downloadRouteUrl.equals("null") && isValidUrl(downloadRouteUrl)) {
            LineChooser.showLineChooser(
                    requireContext(),
                    downloadRouteUrl,
                    item.get("备用下载页面网站"),
                    new JsonAppListCallbacks(this)
            );
        } else {
            openAppDetails(item);
        }
    }

    private void openExternalLink(HashMap<String, Object> item) {
        try {
            GsonWrapper gson = new GsonWrapper();
            // Round-tripping through JSON turns whatever structure Gson built into an
            // ArrayList<String>; only the first URL is opened, and any exception, including no app
            // handling the intent, is only logged.
            String downloadUrlsJson = gson.toJson(item.get("下载地址"));
            ArrayList<String> downloadUrls = gson.fromJson(downloadUrlsJson,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            if (downloadUrls != null && !downloadUrls.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrls.get(0)));
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.w(TAG, "打开置顶项目链接失败", e);
        }
    }

    private void openAppDetails(HashMap<String, Object> item) {
        String described = String.valueOf(item.get("描述图片"));
        boolean hasDescribed = !described.isEmpty() && !described.equals("null");
        // Items without their own description image fall back to the tab's introduction picture,
        // with the tab-level backups as alternatives.
        String describeImage = hasDescribed ? described : introductionPicture;
        ArrayList<String> softwareImageCandidates = AppUtils.buildCandidates(item.get("软件图片"), item.get("备用软件图片"));
        ArrayList<String> describeImageCandidates = hasDescribed
                ? AppUtils.buildCandidates(described, item.get("备用描述图片"))
                : AppUtils.buildCandidates(introductionPicture, introductionPictureBackups);
        Intent intent = new Intent(requireContext(), JsonAppDetailsActivity.class);
        intent.putExtra("title", String.valueOf(item.get("软件名称")));
        intent.putExtra("size", String.valueOf(item.get("软件大小")));
        intent.putExtra("time", String.valueOf(item.get("发布时间")));
        intent.putExtra("image", String.valueOf(item.get("软件图片")));
        intent.putStringArrayListExtra("softwareImageCandidates", softwareImageCandidates);
        // The download addresses are passed as JSON text, not as a list extra.
        intent.putExtra("url", new GsonWrapper().toJson(item.get("下载地址")));
        intent.putExtra("describeImage", describeImage);
        intent.putStringArrayListExtra("describeImageCandidates", describeImageCandidates);
        intent.putExtra("describe", String.valueOf(item.get("描述")));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void openBrowser(String url) {
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            Intent intent = new Intent(context, Web.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "打开内置浏览器失败", e);
        }
    }

    private boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // The https prefix only lets scheme-less input pass isHttpUrl; the caller's string is left
        // unchanged.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        return isHttpUrl(url);
    }

    private void onAppItemClick(CollapsibleJsonAppListAdapter adapter, View view, HashMap<String, Object> item, int position) {
        // beginDelayedTransition must run before toggleFold so the 200 ms transition records the
        // layout before the change.
        if (adapter.isFoldHeader(item)) {
            TransitionManager.beginDelayedTransition(
                    binding.rv,
                    new AutoTransition().setDuration(200)
            );
            adapter.toggleFold(item);
        } else {
            handleItemClick(item, position);
        }
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadMoreItems();
    }

    private void loadMoreItems() {
        // No next page ends the gesture in the no-more-data state instead of starting a request.
        if (!hasNextPage || nextPageUrlList.isEmpty()) {
            binding.srl.finishLoadMoreWithNoMoreData();
            return;
        }
        if (simulateNoNetwork) {
            handleLoadMoreError();
            return;
        }
        // One page request at a time; the same flag also blocks loadPreviousPage, and the gesture
        // ends as failed.
        if (isPageRequestRunning) {
            binding.srl.finishLoadMore(false);
            return;
        }
        clearPageFailureMessages();
        isPageRequestRunning = true;
        // Copies are passed because processPageResponse clears and refills the next-page list and
        // route map while the request callbacks may still iterate them; the current generation
        // lets a newer first-page load drop this response.
        requestPage(new ArrayList<>(nextPageUrlList), 0, 0, NavigationDirection.NEXT, requestGeneration, new HashMap<>(nextPageRouteNumbers));
    }

    private void handleLoadMoreError() {
        cancelPageRouteToast();
        isPageRequestRunning = false;
        binding.srl.finishLoadMore(false);
        // Load-more stays as it was and the list stays visible, so the user can pull up again to
        // retry.
        binding.srl.setEnableLoadMore(hasNextPage);
        binding.switchRoute.setVisibility(View.INVISIBLE);
        binding.rv.setVisibility(View.VISIBLE);
        showPageFailureMessage(NavigationDirection.NEXT);
    }

    public static void onRouteDialogShown(AlertDialog dialog, DialogInterface d) {
        LineChooser.refreshCheckedColors(dialog);
    }

    private void showRouteSelectionDialog(int currentUrlIndex) {
        if (urlList.isEmpty()) {
            handleFirstPageError();
            return;
        }
        // Rows are labelled 线路1, 线路2 and so on by position, and the current route is pre-checked.
        String[] urls = new String[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            urls[i] = "线路" + (i + 1);
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("选择通道")
                .setSingleChoiceItems(urls, currentUrlIndex, new DialogClickListener(13))
                .setPositiveButton("确定", new ActivityDialogClickListener(13, this))
                .setNegativeButton("取消", new DialogClickListener(14))
                .setCancelable(false)
                .create();
        dialog.setOnShowListener(new DialogShowListener(dialog, 11));
        dialog.show();
    }

    private void handleFirstPageError() {
        isPageRequestRunning = false;
        showRefreshSuccessMessage = false;
        // Both gestures are finished because this handles failures reached from either refresh or
        // the dialog path; the list is hidden and the route-switch view shown.
        binding.srl.finishRefresh(false);
        binding.srl.finishLoadMore(false);
        binding.srl.setEnableLoadMore(false);
        binding.switchRoute.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    public static void onRouteItemChecked(DialogInterface dialogInterface, int i) {
        LineChooser.refreshCheckedColors((AlertDialog) dialogInterface);
    }

    public static void onRouteDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Pull-down doubles as going back a page whenever history exists; only with empty history does
     * it reload the first page.
     */
    private void handleRefresh(RefreshLayout refreshLayout) {
        boolean showToast = !suppressNextRefreshSuccessMessage;
        suppressNextRefreshSuccessMessage = false;
        if (!previousPageStack.isEmpty()) {
            showRefreshSuccessMessage = false;
            loadPreviousPage();
        } else if (urlList.isEmpty()) {
            handleFirstPageError();
        } else {
            makeHttpRequest(urlList.get(currentUrlIndex), showToast);
        }
    }

    private void loadPreviousPage() {
        if (previousPageStack.isEmpty()) {
            binding.srl.finishRefresh(false);
            return;
        }
        if (simulateNoNetwork) {
            handlePreviousPageError();
            return;
        }
        if (isPageRequestRunning) {
            binding.srl.finishRefresh(false);
            return;
        }
        clearPageFailureMessages();
        PageRef previous = previousPageStack.get(previousPageStack.size() - 1);
        isPageRequestRunning = true;
        // The stored route list and route numbers are handed over directly, and the entry stays on
        // the stack until updatePageHistory pops it after success.
        requestPage(previous.urls, 0, 0, NavigationDirection.PREVIOUS, requestGeneration, previous.routeNumbers);
    }

    private void handlePreviousPageError() {
        cancelPageRouteToast();
        isPageRequestRunning = false;
        binding.srl.finishRefresh(false);
        // Load-more is enabled again because the current page, and therefore its next page, is
        // still in place.
        binding.srl.setEnableLoadMore(true);
        binding.switchRoute.setVisibility(View.INVISIBLE);
        binding.rv.setVisibility(View.VISIBLE);
        showPageFailureMessage(NavigationDirection.PREVIOUS);
    }

    /**
     * Walks the candidate list one URL at a time: index is (primaryIndex + offset) mod size, so
     * with [a, b, c], primaryIndex 0 and offset 1 it requests b; failures move to offset + 1
     * through tryNextCandidate.
     */
    private void requestPage(List<String> urls, int primaryIndex, int offset, NavigationDirection mode, int ticket, HashMap<String, Integer> routeNumbers) {
        // A stale ticket or a detached fragment ends the chain silently, without touching any
        // view.
        if (ticket != requestGeneration || binding == null || !isAdded()) {
            return;
        }
        // Offset past the end means every candidate was tried, so the failure handler for this
        // direction runs.
        if (urls == null || urls.isEmpty() || offset >= urls.size()) {
            handlePageRequestFailure(mode);
            return;
        }
        int index = (primaryIndex + offset) % urls.size();
        String url = urls.get(index);
        if (!isHttpUrl(url)) {
            tryNextCandidate(urls, primaryIndex, offset, mode, ticket, routeNumbers);
            return;
        }
        // The toast number comes from the route map when the URL is listed there, else from index
        // + 1; if nextPage listed [bad, x, y] and bad was filtered out, y still shows as route 3.
        int routeNumber = mode == NavigationDirection.FIRST ? 0
                : (routeNumbers.containsKey(url) ? routeNumbers.get(url) : index + 1);
        if (mode != NavigationDirection.FIRST) {
            showPageRouteLoading(routeNumber);
        }
        try {
            HttpRequest request = new HttpRequest();
            request.url = url;
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            RequestCall call = request.build();
            // Each attempt gets a 6000 ms timeout before the next candidate is tried.
            call.timeout = 6000L;
            // The callback carries the whole candidate state so it can continue with the next URL
            // on failure.
            call.enqueue(new PageLoadCallback(this, ticket, url, urls, primaryIndex, offset, mode, routeNumbers));
        } catch (Exception e) {
            Log.w(TAG, "创建分页请求失败: " + url, e);
            tryNextCandidate(urls, primaryIndex, offset, mode, ticket, routeNumbers);
        }
    }

    private void processPageResponse(String response, String requestUrl, NavigationDirection mode, List<String> routeSourceUrls, HashMap<String, Integer> responseRouteNumbers) {
        // Every rejection below throws IllegalArgumentException before config is assigned, so a
        // rejected page changes neither the shown list, the history, the page number nor config.
        String decryptedData = ResponseDecoder.decodeResponse(response);
        GsonWrapper gson = GsonUtils.getGson();
        HashMap<String, Object> json = gson.fromJson(decryptedData, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        if (json == null) {
            throw new IllegalArgumentException("分页 JSON 为空");
        }
        if (!json.containsKey("appList")) {
            throw new IllegalArgumentException("分页 JSON 缺少 appList 数据");
        }

        ArrayList<HashMap<String, Object>> pageList = parseAppList(json.get("appList"));
        // An empty list counts as a failure in every direction, so for next and previous loads the
        // next candidate route is tried.
        if (pageList.isEmpty()) {
            throw new IllegalArgumentException(mode == NavigationDirection.FIRST
                    ? "第一页没有 appList 数据"
                    : "分页 appList 为空，继续尝试备用线路");
        }

        // Page order is checked only when both numbers are positive: with current page 3, a next
        // response declaring 3 or less is rejected, and a previous response declaring 3 or more is
        // rejected.
        int declaredPage = parsePositiveInt(json.get("page"));
        if (mode == NavigationDirection.NEXT && declaredPage > 0 && currentPageNumber > 0 && declaredPage <= currentPageNumber) {
            throw new IllegalArgumentException("下一页页码重复或倒退");
        }
        if (mode == NavigationDirection.PREVIOUS && declaredPage > 0 && currentPageNumber > 0 && declaredPage >= currentPageNumber) {
            throw new IllegalArgumentException("上一页页码重复或前进");
        }

        sortPinnedItems(pageList);
        ArrayList<String> nextUrls = parseNextPageUrls(json, requestUrl);
        // When the response has no hasNext flag, the flag defaults to whether any valid next URL
        // was found; an explicit true with no valid URL is rejected.
        boolean hasNext = readHasNext(json, !nextUrls.isEmpty());
        if (hasNext && nextUrls.isEmpty()) {
            throw new IllegalArgumentException("hasNext 为 true，但 nextPage 没有有效线路");
        }

        config = json;
        // History is updated before currentPageNumber changes, and only after every check has
        // passed.
        updatePageHistory(mode, requestUrl, routeSourceUrls, responseRouteNumbers);
        currentPageNumber = declaredPage;
        nextPageUrlList.clear();
        if (hasNext) {
            nextPageUrlList.addAll(nextUrls);
        }
        hasNextPage = !nextPageUrlList.isEmpty();

        cancelPageRouteToast();
        clearPageFailureMessages();

        // Next and previous pages replace the list and scroll to the top with a page toast; a
        // first page fills the list that was cleared in resetListAndPagination.
        if (mode != NavigationDirection.FIRST) {
            replaceCurrentPage(pageList);
            Toast.makeText(requireContext(), declaredPage > 0
                    ? "第" + declaredPage + "页加载成功"
                    : mode == NavigationDirection.NEXT ? "下一页加载成功" : "上一页加载成功", Toast.LENGTH_SHORT).show();
        } else {
            showFirstPage(pageList);
        }
        isPageRequestRunning = false;
        updateLoadMoreState(mode);
        Log.d(TAG, "已切换分页，当前页 " + listmap.size() + " 条");
    }

    private void tryNextCandidate(List<String> urls, int primaryIndex, int offset, NavigationDirection mode, int ticket, HashMap<String, Integer> routeNumbers) {
        int nextOffset = offset + 1;
        // FIRST never falls through to another URL; other directions try the next offset until
        // every candidate is used.
        if (mode == NavigationDirection.FIRST || nextOffset >= urls.size()) {
            handlePageRequestFailure(mode);
            return;
        }
        requestPage(urls, primaryIndex, nextOffset, mode, ticket, routeNumbers);
    }

    private void showPageRouteLoading(int routeNumber) {
        cancelPageRouteToast();
        pageRouteToast = Toast.makeText(requireContext(), "正在加载线路" + routeNumber, Toast.LENGTH_SHORT);
        pageRouteToast.show();
    }

    private void cancelPageRouteToast() {
        if (pageRouteToast != null) {
            pageRouteToast.cancel();
            pageRouteToast = null;
        }
    }

    private boolean isCurrentRequest(int ticket) {
        return ticket == requestGeneration && binding != null && isAdded();
    }

    private boolean isHttpUrl(String url) {
        // Requires an http or https scheme, in any case, and a host, so host/path with no scheme
        // is rejected here.
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url.trim());
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && uri.getHost() != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void handlePageRequestFailure(NavigationDirection mode) {
        if (mode == NavigationDirection.NEXT) {
            handleLoadMoreError();
        } else if (mode == NavigationDirection.PREVIOUS) {
            handlePreviousPageError();
        } else {
            handleFirstPageError();
        }
    }

    private void clearPageFailureMessages() {
        binding.previousPageError.setVisibility(View.GONE);
        binding.nextPageError.setVisibility(View.GONE);
        updateRecyclerPaddingForFailureMessage();
    }

    private void showPageFailureMessage(NavigationDirection mode) {
        if (mode == NavigationDirection.PREVIOUS) {
            binding.nextPageError.setVisibility(View.GONE);
            binding.previousPageError.setVisibility(View.VISIBLE);
        } else if (mode == NavigationDirection.NEXT) {
            binding.previousPageError.setVisibility(View.GONE);
            binding.nextPageError.setVisibility(View.VISIBLE);
        }
        updateRecyclerPaddingForFailureMessage();
    }

    private void updateRecyclerPaddingForFailureMessage() {
        // 56 dp is added to the top padding while the previous-page message shows and to the
        // bottom while the next-page message shows; at density 2.0 that is 112 px.
        int messageHeight = dpToPx(56);
        int top = defaultRecyclerPaddingTop + (binding.previousPageError.getVisibility() == View.VISIBLE ? messageHeight : 0);
        int bottom = defaultRecyclerPaddingBottom + (binding.nextPageError.getVisibility() == View.VISIBLE ? messageHeight : 0);
        binding.rv.setPadding(binding.rv.getPaddingLeft(), top, binding.rv.getPaddingRight(), bottom);
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    private void replaceCurrentPage(ArrayList<HashMap<String, Object>> pageList) {
        // The adapter is detached and the recycled view pool cleared so views built by the old
        // adapter are not reused by the new one.
        binding.rv.setAdapter(null);
        binding.rv.getRecycledViewPool().clear();
        listmap.clear();
        listmap.addAll(pageList);
        setupAppListAdapter();
        binding.rv.scrollToPosition(0);
    }

    private void showFirstPage(ArrayList<HashMap<String, Object>> pageList) {
        listmap.addAll(pageList);
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition()
                .setDuration(TRANSITION_DURATION));
        setupAppListAdapter();
        binding.srl.finishRefresh(true);
        binding.switchRoute.setVisibility(View.INVISIBLE);
        binding.rv.setVisibility(View.VISIBLE);
        hasLoaded = true;
        if (showRefreshSuccessMessage) {
            Toast.makeText(requireContext(), "刷新成功", Toast.LENGTH_SHORT).show();
            showRefreshSuccessMessage = false;
        }
    }

    private void updateLoadMoreState(NavigationDirection mode) {
        // Load-more is enabled after any successful page; setNoMoreData shows the end state when
        // no next page exists, and FIRST needs no finish call because showFirstPage already
        // finished the refresh.
        binding.srl.setEnableLoadMore(true);
        binding.srl.setNoMoreData(!hasNextPage);
        if (mode == NavigationDirection.NEXT) {
            if (hasNextPage) {
                binding.srl.finishLoadMore(true);
            } else {
                binding.srl.finishLoadMoreWithNoMoreData();
            }
        } else if (mode == NavigationDirection.PREVIOUS) {
            binding.srl.finishRefresh(true);
        }
    }

    private ArrayList<HashMap<String, Object>> parseAppList(Object appListValue) {
        // A null value gives an empty list, which processPageResponse then rejects.
        if (appListValue == null) {
            return new ArrayList<>();
        }
        GsonWrapper gson = new GsonWrapper();
        // Round-trips through JSON so the untyped value Gson produced becomes a typed list of
        // maps.
        ArrayList<HashMap<String, Object>> pageList = gson.fromJson(
                gson.toJson(appListValue),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType()
        );
        return pageList != null ? pageList : new ArrayList<>();
    }

    private ArrayList<String> parseNextPageUrls(HashMap<String, Object> json, String currentUrl) {
        // Keys are tried in order: "nextPage", "下一页", then "nextPageUrls"; the first non-null one
        // is used.
        Object nextValue = json.get("nextPage");
        if (nextValue == null) {
            nextValue = json.get("下一页");
        }
        if (nextValue == null) {
            nextValue = json.get("nextPageUrls");
        }
        ArrayList<String> candidates = new ArrayList<>();
        // A single string is one candidate; any other value is read as a list whose non-null items
        // are turned into strings.
        if (nextValue instanceof String) {
            candidates.add((String) nextValue);
        } else if (nextValue != null) {
            GsonWrapper gson = new GsonWrapper();
            ArrayList<Object> nextList = gson.fromJson(
                    gson.toJson(nextValue),
                    new TypeToken<ArrayList<Object>>() {
                    }.getType()
            );
            if (nextList != null) {
                for (Object item : nextList) {
                    if (item != null) {
                        candidates.add(String.valueOf(item));
                    }
                }
            }
        }

        LinkedHashSet<String> result = new LinkedHashSet<>();
        // This also replaces the field nextPageRouteNumbers, even when the page is rejected later
        // on.
        nextPageRouteNumbers.clear();
        for (int i = 0; i < candidates.size(); i++) {
            String candidate = candidates.get(i);
            if (candidate == null) {
                continue;
            }
            candidate = candidate.trim();
            // Trimmed, valid, not the current URL, and seen for the first time; LinkedHashSet
            // keeps response order while dropping repeats, and the route number stays the raw
            // 1-based position.
            if (isHttpUrl(candidate) && !candidate.equals(currentUrl) && result.add(candidate)) {
                nextPageRouteNumbers.put(candidate, i + 1);
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * Reads "hasNext", then "是否有下一页"; a Boolean is used as is, and text counts as true only for
     * "true" in any case, "1", "是" or "开启".
     */
    private boolean readHasNext(HashMap<String, Object> json, boolean defaultValue) {
        Object value = json.get("hasNext");
        if (value == null) {
            value = json.get("是否有下一页");
        }
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String stringValue = String.valueOf(value).trim();
        return "true".equalsIgnoreCase(stringValue) || "1".equals(stringValue)
                || "是".equals(stringValue) || "开启".equals(stringValue);
    }

    /**
     * Numbers are truncated to int and negatives clamp to 0; text such as "2.0" fails
     * Integer.parseInt and gives 0.
     */
    private int parsePositiveInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            if (value instanceof Number) {
                return Math.max(0, ((Number) value).intValue());
            }
            return Math.max(0, Integer.parseInt(String.valueOf(value)));
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Pages are remembered by route list rather than content, so going back fetches again: NEXT
     * pushes the old current page, PREVIOUS pops the top, and FIRST clears the stack.
     */
    private void updatePageHistory(NavigationDirection mode, String requestUrl, List<String> routeSourceUrls, HashMap<String, Integer> routeNumbers) {
        PageRef loadedPage = mode == NavigationDirection.FIRST
                ? buildFirstPageReference(requestUrl)
                : new PageRef(routeSourceUrls, routeNumbers);
        if (mode == NavigationDirection.NEXT) {
            if (currentPageReference != null) {
                previousPageStack.add(currentPageReference);
            }
            currentPageReference = loadedPage;
        } else if (mode == NavigationDirection.PREVIOUS) {
            if (!previousPageStack.isEmpty()) {
                previousPageStack.remove(previousPageStack.size() - 1);
            }
            currentPageReference = loadedPage;
        } else {
            previousPageStack.clear();
            currentPageReference = loadedPage;
        }
    }

    /**
     * Built from every valid route of the tab, deduplicated and numbered by 1-based position in
     * urlList, so going back to the first page starts at the first valid route and can fall
     * through the rest.
     */
    private PageRef buildFirstPageReference(String requestUrl) {
        ArrayList<String> routeSourceUrls = new ArrayList<>();
        HashMap<String, Integer> routeNumbers = new HashMap<>();
        LinkedHashSet<String> uniqueUrls = new LinkedHashSet<>();
        for (int i = 0; i < urlList.size(); i++) {
            String candidate = urlList.get(i);
            if (candidate == null) {
                continue;
            }
            candidate = candidate.trim();
            if (isHttpUrl(candidate) && uniqueUrls.add(candidate)) {
                routeSourceUrls.add(candidate);
                routeNumbers.put(candidate, i + 1);
            }
        }
        // Only when the tab has no valid route does the request URL itself become the single
        // entry.
        if (routeSourceUrls.isEmpty() && isHttpUrl(requestUrl)) {
            routeSourceUrls.add(requestUrl);
            routeNumbers.put(requestUrl, currentUrlIndex + 1);
        }
        return new PageRef(routeSourceUrls, routeNumbers);
    }

    private void sortPinnedItems(ArrayList<HashMap<String, Object>> pageList) {
        // Collections.sort is stable, so items the comparator ranks equal keep their response
        // order.
        Collections.sort(pageList, new MultiComparator(0));
    }

    // Pinned items sort before the others.
    private static int comparePinnedItems(HashMap<String, Object> first, HashMap<String, Object> second) {
        // Arguments are swapped so that true sorts before false.
        return Boolean.compare(
                Boolean.parseBoolean(String.valueOf(second.get("是否置顶"))),
                Boolean.parseBoolean(String.valueOf(first.get("是否置顶")))
        );
    }

    private String extractEncryptedData(String response, String requestUrl) {
        // A null or blank response is rejected at once.
        if (response == null || response.trim().isEmpty()) {
            throw new IllegalArgumentException("分页响应为空");
        }
        // Responses containing "fullMessage" are read as an envelope, and the content is taken
        // from data, then file, then data.
        if (response.contains("fullMessage")) {
            GsonWrapper gson = new GsonWrapper();
            HashMap<String, Object> result = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap<String, Object> data = gson.fromJson(gson.toJson(result.get("data")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            HashMap<String, Object> file = gson.fromJson(gson.toJson(data.get("file")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            Object fileData = file.get("data");
            if (fileData == null) {
                throw new IllegalArgumentException("Coding 响应缺少文件内容");
            }
            return String.valueOf(fileData);
        }
        // Responses fetched from a URL containing "cnb.cool" are resolved through
        // AppUtils.resolveCnbUrl; any other response is returned unchanged.
        if (requestUrl.contains("cnb.cool")) {
            return AppUtils.resolveCnbUrl(response);
        }
        return response;
    }

    // Entry points used by the listener and request callback classes.
    public static void accessHandleRefresh(JsonAppListFragment fragment, RefreshLayout refreshLayout) {
        fragment.handleRefresh(refreshLayout);
    }

    public static void accessSwitchRouteClick(JsonAppListFragment fragment, View view) {
        fragment.onSwitchRouteClicked(view);
    }

    public static void accessRouteDialogCancel(DialogInterface dialog, int which) {
        onRouteDialogCancel(dialog, which);
    }

    public static void accessLoadMore(JsonAppListFragment fragment, RefreshLayout refreshLayout) {
        fragment.onLoadMoreRequested(refreshLayout);
    }

    public static void accessProcessPageResponse(JsonAppListFragment fragment, String response, String requestUrl,
            NavigationDirection mode, List<String> routeSourceUrls, HashMap<String, Integer> responseRouteNumbers) {
        fragment.processPageResponse(response, requestUrl, mode, routeSourceUrls, responseRouteNumbers);
    }

    public static void accessRouteItemChecked(DialogInterface dialog, int which) {
        onRouteItemChecked(dialog, which);
    }

    public static boolean accessIsCurrentRequest(JsonAppListFragment fragment, int ticket) {
        return fragment.isCurrentRequest(ticket);
    }

    public static void accessTryNextCandidate(JsonAppListFragment fragment, List<String> urls, int primaryIndex,
            int offset, NavigationDirection mode, int ticket, HashMap<String, Integer> routeNumbers) {
        fragment.tryNextCandidate(urls, primaryIndex, offset, mode, ticket, routeNumbers);
    }

    public static void accessRouteDialogShown(AlertDialog dialog, DialogInterface dialogInterface) {
        onRouteDialogShown(dialog, dialogInterface);
    }

    public static void accessOpenBrowser(JsonAppListFragment fragment, String url) {
        fragment.openBrowser(url);
    }

    public static String accessExtractEncryptedData(JsonAppListFragment fragment, String response, String requestUrl) {
        return fragment.extractEncryptedData(response, requestUrl);
    }

    public static void accessRouteSelected(JsonAppListFragment fragment, DialogInterface dialog, int which) {
        fragment.onRouteSelected(dialog, which);
    }

    public static void onRouteSelected(JsonAppListFragment fragment, DialogInterface dialog, int which) {
        fragment.onRouteSelected(dialog, which);
    }

    public static void accessAppItemClick(JsonAppListFragment fragment, CollapsibleJsonAppListAdapter adapter, View view,
            HashMap<String, Object> item, int position) {
        fragment.onAppItemClick(adapter, view, item, position);
    }

    public static int accessComparePinnedItems(HashMap<String, Object> first, HashMap<String, Object> second) {
        return comparePinnedItems(first, second);
    }
}
