/*
 * Searches the app lists of one chosen category, page by page over the network, for entries whose
 * "软件名称" contains the typed keyword, and shows the matches in a list. performSearch collects the
 * categories that allow searching, a dialog picks one, and loadCategoryData resets all search
 * state before requestSearchPage fetches the first page over one of several candidate URLs
 * (routes). Static methods at the end expose each later step to code outside the instance:
 * decoding and parsing a page, collecting matches, trying the next route or page, and finishing. A
 * generation counter shared by these steps lets responses from an older search, or from a finished
 * screen, be dropped. Tapping a result opens either its download page or a details screen.
 */
package com.app.zhust36ad1zy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.adapter.JsonAppListAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ActivitySearchSoftwarePackageBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import colorutils.ThemeColorUtils;
import decoder.PageDecoder;
import app.codec.first.HttpRequest;
import json.GsonWrapper;
import network.HttpCall;

/**
 * Holds the state of at most one running search; every field below is reset or replaced when a new
 * category is loaded.
 */
public class SearchSoftwarePackageActivity extends BaseActivity {
  /**
   * One shared Gson wrapper; it is used both to parse responses and to re-serialize nested values
   * so they can be read back with a concrete TypeToken.
   */
  private static final GsonWrapper gson = new GsonWrapper();
  /**
   * Matches kept for display, capped at MAX_SEARCH_RESULTS; totalMatches counts every match,
   * including the ones not kept.
   */
  private final ArrayList<HashMap<String, Object>> searchResults = new ArrayList<>();
  /**
   * URLs already fetched in the current search. requestSearchPage skips any URL found here, which
   * stops a loop of pages that point back to each other; the set is handed out through
   * getSearchedKeywords.
   */
  private final java.util.Set<String> searchedPageUrls = new java.util.HashSet<>();
  /**
   * Parallel to categoryTitles: the entry at index i of one list matches the entry at index i of
   * the other, and currentCategoryIndex indexes both.
   */
  private ArrayList<HashMap<String, Object>> filteredCategories = new ArrayList<>();
  private ArrayList<String> categoryTitles = new ArrayList<>();
  private String currentCategoryTitle = "";
  /**
   * Index into filteredCategories; it also preselects that row the next time the category dialog
   * opens.
   */
  private int currentCategoryIndex = 0;
  private Runnable hideErrorCardRunnable;
  private String searchKeyword = "";

  private Handler errorCardHandler = new Handler(Looper.getMainLooper());
  /**
   * Incremented for each new search and in onDestroy. Each request carries the value it started
   * with, and isCurrentSearch rejects it once the two differ.
   */
  private int searchGeneration = 0;
  private int totalMatches = 0;
  private String introductionPicture = "";
  private Object introductionPictureBackups;

  // 最大搜索结果数量
  private static final int MAX_SEARCH_RESULTS = 500;
  /**
   * A safety limit on how many pages one search may walk. Page 501 ends the search with a failure
   * message instead of issuing a request.
   */
  private static final int MAX_SEARCH_PAGES = 500;
  /**
   * Page number the last parsed page reported about itself, or 0 if none was reported.
   * parseSearchPage uses it to reject pages that repeat or go backward.
   */
  private int lastSearchedPage = 0;

//状态栏沉浸显示
  @Override
  public void initActivity(Bundle savedInstanceState) {
    // The status bar and navigation bar icons are dark only while uiMode is not 33; the navigation
    // bar takes the theme's background color.
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.titleBarMarginTop(((ActivitySearchSoftwarePackageBinding) binding).toolbar);
    immersionBar.getBarParams().navigationBarColor =
      ThemeColorUtils.getThemeColor(context, android.R.attr.colorBackground, R.color.BackgroundColor);
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    ((ActivitySearchSoftwarePackageBinding) binding).toolbar.setNavigationOnClickListener(this::onNavigationClick);
    ((ActivitySearchSoftwarePackageBinding) binding).ctl.setTitle("软件搜索");
    ((ActivitySearchSoftwarePackageBinding) binding).button2.setOnClickListener(this::onSearchClick);
    ((ActivitySearchSoftwarePackageBinding) binding).textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
      // Returning true consumes every editor action, so any IME action, not only search, starts a
      // search.
      performSearch();
      return true;
    });

  }

  private void onSearchClick(View v) {
    performSearch();
  }

  private void onNavigationClick(View v) {
    finish();
  }

  @Override
  public void onDestroy() {
    // Bumping the generation first makes any response still in flight fail isCurrentSearch, so it
    // cannot touch views after destruction.
    searchGeneration++;
    AppUtils.dismissProgress();
    super.onDestroy();
    if (errorCardHandler != null) {
      // Passing null removes every pending callback on this handler, including the error card's
      // auto-hide.
      errorCardHandler.removeCallbacksAndMessages(null);
    }
    if (hideErrorCardRunnable != null) {
      errorCardHandler.removeCallbacks(hideErrorCardRunnable);
    }
  }

  private void performSearch() {
    // getText() is required to be non-null; surrounding whitespace is trimmed, so input of only
    // spaces counts as empty.
    searchKeyword = Objects.requireNonNull(
      ((ActivitySearchSoftwarePackageBinding) binding).textInputEditText1.getText()
    ).toString().trim();

    if (TextUtils.isEmpty(searchKeyword)) {
      Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
      return;
    }

    // The category list is rebuilt on every search, so changes to FirstActivity.lanzou are picked
    // up without reopening the screen.
    filterCategories();
    if (filteredCategories.isEmpty()) {
      Toast.makeText(this, "没有可搜索的软件分类", Toast.LENGTH_SHORT).show();
      return;
    }

    // The search itself starts only after a category is confirmed in this dialog.
    showCategorySelectionDialog();
  }

  private void filterCategories() {
    filteredCategories.clear();
    categoryTitles.clear();
    // Keeps only the categories whose "搜索" value is the text "开启". A missing value becomes the
    // text "null" and is left out.
    for (HashMap<String, Object> category : FirstActivity.lanzou) {
      if("开启".equals(String.valueOf(category.get("搜索")))){
        filteredCategories.add(category);
        categoryTitles.add(String.valueOf(category.get("标题")));
      }
    }
  }

  private void showCategorySelectionDialog() {
    String[] items = categoryTitles.toArray(new String[0]);


    // Tapping a row only re-attaches the scroll listener. The choice is read from the list's
    // checked position when "确定" is pressed, and dismissing with "取消" leaves currentCategoryIndex
    // unchanged.
    AlertDialog dialog = new MaterialAlertDialogBuilder(this)
      .setTitle("选择通道")
      .setSingleChoiceItems(items, currentCategoryIndex,
        (dialogInterface, which) -> LineChooser.attachScrollListener((AlertDialog) dialogInterface))
      .setPositiveButton("确定", (dialogInterface, which) -> {
        int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (selectedPosition != -1) {
          currentCategoryIndex = selectedPosition;
          loadCategoryData();
        }
      })
      .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
      .setCancelable(false)
      .create();

    // The scroll listener is attached again once the dialog is shown, because its list view only
    // exists from then on.
    dialog.setOnShowListener(dialogInterface -> LineChooser.attachScrollListener(dialog));
    dialog.show();
  }

  /**
   * The category's intro picture and its backups are stored here so openAppDetails can use them
   * for results that have no "描述图片" of their own.
   */
  private void loadCategoryData() {
    HashMap<String, Object> selectedCategory = filteredCategories.get(currentCategoryIndex);
    currentCategoryTitle = String.valueOf(selectedCategory.get("标题"));
    introductionPicture = String.valueOf(selectedCategory.get("介绍图"));
    introductionPictureBackups = selectedCategory.get("备用介绍图");

    // currentUrl is null for the first page, so no candidate is excluded for being the current
    // page. Invalid or duplicate links are still dropped.
    SearchPageLoader loader = parsePageCandidates(selectedCategory.get("链接"), null);
    if (loader.urls.isEmpty()) {
      ((ActivitySearchSoftwarePackageBinding) binding).rv.setVisibility(View.GONE);
      showErrorCard("第一页没有可用线路");
      return;
    }

    // 重置搜索状态
    final int generation = ++searchGeneration;
    lastSearchedPage = 0;
    totalMatches = 0;
    searchedPageUrls.clear();
    searchResults.clear();
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setAdapter(null);
    ((ActivitySearchSoftwarePackageBinding) binding).rv.getRecycledViewPool().clear();
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setVisibility(View.GONE);
    hideErrorCard();

    AppUtils.showProgress(context);
    // Starts at route 0 and shown page 1. Later pages go through loadNextPage with their own
    // loader, and failed routes go through tryNextSearchRoute.
    requestSearchPage(loader, 0, 1, generation);
  }

  /**
   * Fetches one page over route routeIndex of loader. Its checks run in order: stale generation,
   * page limit, then running out of routes. For example, with two URLs a failure on route 1 calls
   * this with routeIndex 2 and the search ends with a failure for that page.
   */
  private void requestSearchPage(SearchPageLoader loader, int routeIndex, int displayPage, int generation) {
    if (!isCurrentSearch(generation)) return;
    if (displayPage > MAX_SEARCH_PAGES) {
      finishSearchFailure("搜索页数过多，请检查分页链接", generation);
      return;
    }
    if (loader == null || loader.urls.isEmpty() || routeIndex >= loader.urls.size()) {
      finishSearchFailure(android.support.v4.media.OutlinedHelpers.wrapNumber(displayPage, "第", "页搜索失败，请重试"), generation);
      return;
    }
    String url = loader.urls.get(routeIndex);
    // A URL already fetched in this search is not requested again; the next route is tried
    // instead.
    if (searchedPageUrls.contains(url)) {
      tryNextSearchRoute(loader, routeIndex, displayPage, generation);
      return;
    }
    // The route number shown is the URL's 1-based position in the raw candidate list, so it still
    // matches the source after invalid entries were dropped. routeIndex + 1 is only a fallback.
    int routeNumber = loader.indexes.containsKey(url) ? loader.indexes.get(url) : routeIndex + 1;
    showSearchProgress(displayPage, routeNumber);
    try {
      HttpRequest request = new HttpRequest();
      request.url = url;
      request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
      // Each route has 6 seconds. The callback is given the loader and route index so a failed
      // route can move on to routeIndex + 1.
      HttpCall call = request.build();
      call.timeout = 6000L;
      call.enqueue(new SearchPageCallback(this, generation, url, loader, routeIndex, displayPage));
    } catch (Exception e) {
      Log.w(
        "XLog:SoftwareSearch",
        "创建搜索分页请求失败: " + url,
        e
      );
      // If the request cannot even be built, for example because the URL is rejected, this is
      // handled like a failed response: the next route is tried.
      tryNextSearchRoute(loader, routeIndex, displayPage, generation);
    }
  }

  private void tryNextSearchRoute(SearchPageLoader loader, int failedRouteIndex, int displayPage, int generation) {
    if (!isCurrentSearch(generation)) return;
    requestSearchPage(loader, failedRouteIndex + 1, displayPage, generation);
  }

  // 从响应中取出分页数据：Coding 响应需解包，cnb.cool 响应需解密
  private String extractEncryptedData(String rawResponse, String currentUrl) {
    // An empty body counts as a route failure; the caller is expected to treat the exception that
    // way.
    if (rawResponse == null || rawResponse.trim().isEmpty()) {
      throw new IllegalArgumentException("搜索分页响应为空");
    }
    // A body containing "fullMessage" is read as a wrapper: the page text is nested at
    // data.file.data and is returned as a string. Every JSON level is re-serialized and parsed
    // again as a map to reach the next one.
    if (rawResponse.contains("fullMessage")) {
      HashMap<String, Object> response = gson.fromJson(rawResponse, new TypeToken<HashMap<String, Object>>() {}.getType());
      HashMap<String, Object> data = gson.fromJson(
        gson.toJson(response.get("data")),
        new TypeToken<HashMap<String, Object>>() {}.getType()
      );
      HashMap<String, Object> file = gson.fromJson(
        gson.toJson(data.get("file")),
        new TypeToken<HashMap<String, Object>>() {}.getType()
      );
      Object content = file.get("data");
      if (content == null) throw new IllegalArgumentException("Coding 响应缺少文件内容");
      return String.valueOf(content);
    }
    // Only URLs containing "cnb.cool" pass through AppUtils.decryptData; bodies from other hosts
    // are returned unchanged.
    return currentUrl.contains("cnb.cool") ? AppUtils.decryptData(rawResponse) : rawResponse;
  }

  /**
   * Turns one decoded page into its app list and the candidates for the next page. Any malformed
   * page throws, so the caller can try another route.
   */
  private SearchPageResult parseSearchPage(String rawResponse, String currentUrl) {
    String decoded = PageDecoder.decode(rawResponse);
    HashMap<String, Object> response = gson.fromJson(decoded, new TypeToken<HashMap<String, Object>>() {}.getType());
    if (response == null || !response.containsKey("appList")) throw new IllegalArgumentException("分页 JSON 缺少 appList 数据");
    ArrayList<HashMap<String, Object>> pageApps = gson.fromJson(
      gson.toJson(response.get("appList")),
      new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
    );
    if (pageApps == null || pageApps.isEmpty()) throw new IllegalArgumentException("分页 appList 为空");
    // A missing or invalid "page" gives 0, which turns off the order check below. For example,
    // with lastSearchedPage 3, a page reporting 3 or 2 is rejected and one reporting 4 is
    // accepted.
    int actualPage = parsePositiveInt(response.get("page"));
    if (actualPage > 0 && lastSearchedPage > 0 && actualPage <= lastSearchedPage) {
      throw new IllegalArgumentException("搜索页码重复或倒退");
    }
    // The next-page links are looked up under "nextPage", then "下一页", then "nextPageUrls"; the
    // first key present wins even if its links are all unusable.
    Object rawNext = response.get("nextPage");
    if (rawNext == null) rawNext = response.get("下一页");
    if (rawNext == null) rawNext = response.get("nextPageUrls");
    // Passing currentUrl drops any link that points back to the page just fetched.
    SearchPageLoader nextPages = parsePageCandidates(rawNext, currentUrl);
    // When the page says nothing about hasNext, the answer is whether any usable next link was
    // found. An explicit true with no usable link throws instead of ending the search quietly.
    boolean hasNext = readHasNext(response, !nextPages.urls.isEmpty());
    if (hasNext && nextPages.urls.isEmpty()) throw new IllegalArgumentException("声明有下一页，但 nextPage 没有可用链接");
    return new SearchPageResult(pageApps, nextPages, hasNext, actualPage);
  }

  /**
   * The match is a case-insensitive substring test on "软件名称" using Locale.ROOT. For example,
   * keyword "QQ" matches "qq音乐". An app with no name is tested as the text "null".
   */
  private void collectMatches(ArrayList<HashMap<String, Object>> pageApps) {
    String keyword = searchKeyword.toLowerCase(Locale.ROOT);
    for (HashMap<String, Object> app : pageApps) {
      if (String.valueOf(app.get("软件名称")).toLowerCase(Locale.ROOT).contains(keyword)) {
        // Every match is counted, but only the first MAX_SEARCH_RESULTS are stored. For example,
        // 620 matches give totalMatches 620 and 500 stored results.
        totalMatches++;
        if (searchResults.size() < MAX_SEARCH_RESULTS) {
          searchResults.add(app);
        }
      }
    }
  }

  /**
   * Accepts either a single URL string or anything that serializes to a JSON array; any other
   * shape makes the Gson parse fail. Null entries in an array are skipped.
   */
  private SearchPageLoader parsePageCandidates(Object raw, String currentUrl) {
    ArrayList<String> candidates = new ArrayList<>();
    if (raw instanceof String) {
      candidates.add((String) raw);
    } else if (raw != null) {
      ArrayList<Object> values = gson.fromJson(
        gson.toJson(raw),
        new TypeToken<ArrayList<Object>>() {}.getType()
      );
      if (values != null) {
        for (Object value : values) if (value != null) candidates.add(String.valueOf(value));
      }
    }
    SearchPageLoader loader = new SearchPageLoader();
    java.util.Set<String> seen = new java.util.LinkedHashSet<>();
    for (int i = 0; i < candidates.size(); i++) {
      String url = candidates.get(i) == null ? "" : candidates.get(i).trim();
      if (!isHttpUrl(url) || url.equals(currentUrl) || !seen.add(url)) continue;
      loader.urls.add(url);
      loader.indexes.put(url, i + 1);
    }
    return loader;
  }

  /**
   * Requires an http or https scheme and a host; parse errors count as invalid.
   */
  private boolean isHttpUrl(String rawUrl) {
    if (rawUrl == null || rawUrl.trim().isEmpty()) return false;
    try {
      Uri uri = Uri.parse(rawUrl.trim());
      String scheme = uri.getScheme();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
        && uri.getHost() != null;
    } catch (Exception ignored) {
      return false;
    }
  }

  /**
   * "hasNext" is checked before "是否有下一页". A Boolean is used as it is; text counts as true only if
   * it is "true" (any case), "1", "是" or "开启", so "yes" or "2" mean no next page.
   */
  private boolean readHasNext(HashMap<String, Object> response, boolean hasRoutes) {
    Object raw = response.get("hasNext");
    if (raw == null) raw = response.get("是否有下一页");

    if (raw == null) {
      return hasRoutes;
    }
    if (raw instanceof Boolean) {
      return (Boolean) raw;
    }
    String value = String.valueOf(raw).trim();
    return "true".equalsIgnoreCase(value)
      || "1".equals(value)
      || "是".equals(value)
      || "开启".equals(value);
  }

  /**
   * Negative values and non-numeric text both give 0. A Number is truncated, so 4.7 becomes 4 and
   * -3 becomes 0.
   */
  private int parsePositiveInt(Object raw) {
    if (raw == null) return 0;
    try {
      if (raw instanceof Number) return Math.max(0, ((Number) raw).intValue());
      return Math.max(0, Integer.parseInt(String.valueOf(raw)));
    } catch (NumberFormatException ignored) {
      return 0;
    }
  }

  /**
   * The toolbar subtitle shows only the page, while the toast also names the route being tried.
   */
  private void showSearchProgress(int displayPage, int routeNumber) {
    String status = android.support.v4.media.OutlinedHelpers.wrapNumber(displayPage, "正在搜索第", "页");
    ((ActivitySearchSoftwarePackageBinding) binding).toolbar.setSubtitle(status);
    Toast.makeText(this, status + " · 线路" + routeNumber, Toast.LENGTH_SHORT).show();
  }

  /**
   * Ends the search by showing what was collected. It is used whether or not anything matched;
   * with no match it shows the error card instead of the list.
   */
  private void finishSearchSuccess(int generation) {
    if (!isCurrentSearch(generation)) return;
    AppUtils.dismissProgress();

    // 如果总匹配数大于最大显示数，显示提示信息
    if (totalMatches > MAX_SEARCH_RESULTS) {
      ((ActivitySearchSoftwarePackageBinding) binding).toolbar.setSubtitle(
        "搜索完成，共找到" + totalMatches + "个结果，仅显示前" + MAX_SEARCH_RESULTS + "条"
      );
    } else {
      ((ActivitySearchSoftwarePackageBinding) binding).toolbar.setSubtitle(
        "搜索完成，共找到" + totalMatches + "个结果"
      );
    }

    if (searchResults.isEmpty()) {
      ((ActivitySearchSoftwarePackageBinding) binding).rv.setVisibility(View.GONE);
      showErrorCard("没有此文件");
    } else {
      hideErrorCard();
      ((ActivitySearchSoftwarePackageBinding) binding).rv.setVisibility(View.VISIBLE);
      setupAppListAdapter(searchResults);

      // 如果总匹配数大于最大显示数，显示特殊提示
      if (totalMatches > MAX_SEARCH_RESULTS) {
        Toast.makeText(this, "搜索完成，共找到" + totalMatches + "个结果", Toast.LENGTH_LONG).show();
        showErrorCard("结果过多，请输入更准确的关键词");
      } else {
        Toast.makeText(this, "搜索完成，共找到" + totalMatches + "个结果", Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Any partial results are dropped. A failed search shows no list at all, even if earlier pages
   * matched.
   */
  private void finishSearchFailure(String message, int generation) {
    if (!isCurrentSearch(generation)) return;
    AppUtils.dismissProgress();
    searchResults.clear();
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setAdapter(null);
    ((ActivitySearchSoftwarePackageBinding) binding).rv.getRecycledViewPool().clear();
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setVisibility(View.GONE);
    ((ActivitySearchSoftwarePackageBinding) binding).toolbar.setSubtitle("搜索未完成");
    showErrorCard(message);
  }

  private boolean isCurrentSearch(int generation) {
    // A response also counts as stale once the activity is finishing or destroyed, so no view is
    // updated after that point.
    return generation == searchGeneration && !isFinishing() && !isDestroyed();
  }

  private void setupAppListAdapter(ArrayList<HashMap<String, Object>> results) {
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setItemViewCacheSize(20);
    BaseAdapter adapter = new JsonAppListAdapter(results);
    // The click handler receives the same list the adapter shows, so openAppDetails can look up
    // the item's position in it.
    adapter.setOnItemClickListener((view, position, item) -> onResultItemClick(this, results, view, (HashMap<String, Object>) item, position));
    ((ActivitySearchSoftwarePackageBinding) binding).rv.setAdapter(adapter);
  }

  static void onResultItemClick(SearchSoftwarePackageActivity activity, ArrayList<HashMap<String, Object>> results, View view, HashMap<String, Object> item, int position) {
    // Items whose "是否置顶" reads as true ignore taps; a missing value parses as false.
    boolean sticky = Boolean.parseBoolean(String.valueOf(item.get("是否置顶")));
    if (sticky) return;

    // A valid download page URL takes priority; otherwise the details screen opens.
    boolean hasDownloadPage = activity.openDownloadPageWebsite(item);
    if (hasDownloadPage) return;
    activity.openAppDetails(item, results);
  }

  private boolean openDownloadPageWebsite(HashMap<String, Object> item) {
    String downloadPage = String.valueOf(item.get("下载页面网站"));
    if (!isValidUrl(downloadPage)) return false;
    
    // LineChooser receives the main page and the "备用下载页面网站" backups, and opens the URL picked by
    // the user in the in-app browser.
    LineChooser.showLineChooser(
      this,
      downloadPage,
      item.get("备用下载页面网站"),
      selectedUrl -> openBrowser(selectedUrl)
    );
    return true;
  }

  private void openAppDetails(HashMap<String, Object> item, ArrayList<HashMap<String, Object>> results) {
    String describeImageUrl = String.valueOf(item.get("描述图片"));
    // String.valueOf turns a missing value into "null", so both an empty and an absent "描述图片" fall
    // back to the category's intro picture and its backups.
    boolean useCategoryIntroduction = describeImageUrl.isEmpty() || "null".equals(describeImageUrl);

    if (useCategoryIntroduction) {
      describeImageUrl = introductionPicture;
    }
    ArrayList<String> softwareImages = AppUtils.collectImageCandidates(
      item.get("软件图片"),
      item.get("备用软件图片")
    );
    ArrayList<String> describeImages = useCategoryIntroduction
      ? AppUtils.collectImageCandidates(introductionPicture, introductionPictureBackups)
      : AppUtils.collectImageCandidates(describeImageUrl, item.get("备用描述图片"));

    Intent intent = new Intent(this, JsonAppDetailsActivity.class);
    intent.putExtra("title", String.valueOf(item.get("软件名称")));
    intent.putExtra("size", String.valueOf(item.get("软件大小")));
    intent.putExtra("time", String.valueOf(item.get("发布时间")));
    intent.putExtra("image", String.valueOf(item.get("软件图片")));
    intent.putStringArrayListExtra("softwareImageCandidates", softwareImages);
    // "下载地址" is passed as JSON text, since it may be a list or an object rather than a single
    // string.
    intent.putExtra("url", gson.toJson(item.get("下载地址")));
    intent.putExtra("describeImage", describeImageUrl);
    intent.putStringArrayListExtra("describeImageCandidates", describeImages);
    intent.putExtra("describe", String.valueOf(item.get("描述")));
    intent.putExtra("searchKeyword", searchKeyword);
    // The position in the shown result list, found by identity-based lookup through equals on the
    // map.
    intent.putExtra("currentPosition", results.indexOf(item));
    // The category's index in the full FirstActivity.lanzou list, not in the filtered list shown
    // in the dialog.
    intent.putExtra("position", FirstActivity.lanzou.indexOf(filteredCategories.get(currentCategoryIndex)));
    startActivity(intent);
  }

  private boolean isValidUrl(String url) {
    // Only blank values and the text "null" (any case) are rejected before the scheme is added.
    if (url == null || url.trim().isEmpty() || "null".equalsIgnoreCase(url.trim())) return false;
    String normalizedUrl = url.trim();
    if (!normalizedUrl.startsWith("http://") && !normalizedUrl.startsWith("https://")) {
      normalizedUrl = "https://" + normalizedUrl;
    }
    return isHttpUrl(normalizedUrl);
  }

  private void openBrowser(String rawUrl) {
    try {
      String url = rawUrl == null ? "" : rawUrl.trim();
      if (!url.startsWith("http://") && !url.startsWith("https://")) url = "https://" + url;
      Intent intent = new Intent(this, Web.class);
      intent.putExtra("url", url);
      startActivity(intent);
    } catch (Exception e) {
      android.util.Log.e("SearchSoftwarePackage", "打开内置浏览器失败", e);
    }
  }

  /**
   * Shows a message that hides itself after 2 seconds. A new message cancels the pending hide of
   * the old one, so the timer always counts from the latest message.
   */
  private void showErrorCard(String message) {
    if (hideErrorCardRunnable != null) {
      errorCardHandler.removeCallbacks(hideErrorCardRunnable);
    }

    // A card still sliding out (a new search hid it) ends now, so its animation's end does not
    // take the new message away.
    ((ActivitySearchSoftwarePackageBinding) binding).errorCard.clearAnimation();
    // An already visible card only gets its text replaced and its timer restarted, without playing
    // the slide-in again.
    if (((ActivitySearchSoftwarePackageBinding) binding).errorCard.getVisibility() == View.VISIBLE) {
      ((ActivitySearchSoftwarePackageBinding) binding).errorText.setText(message);
      scheduleAutoHide();
      return;
    }

    ((ActivitySearchSoftwarePackageBinding) binding).errorText.setText(message);
    ((ActivitySearchSoftwarePackageBinding) binding).errorCard.setVisibility(View.VISIBLE);

    Animation anim = AnimationUtils.loadAnimation(this, R.anim.g5_error_card_in);
    ((ActivitySearchSoftwarePackageBinding) binding).errorCard.startAnimation(anim);

    scheduleAutoHide();
  }

  private void scheduleAutoHide() {
    // The runnable is stored so that the next showErrorCard, or onDestroy, can remove it.
    hideErrorCardRunnable = () -> hideErrorCard();
    errorCardHandler.postDelayed(hideErrorCardRunnable, 2000);
  }

  private void hideErrorCard() {
    // Skipped when the card is already gone, so repeated hides do not replay the exit animation.
    if (((ActivitySearchSoftwarePackageBinding) binding).errorCard.getVisibility() == View.GONE) return;

    Animation anim = AnimationUtils.loadAnimation(this, R.anim.g5_error_card_out);
    // What happens when the exit animation ends is left to SearchSoftwarePackageAnimationListener.
    anim.setAnimationListener(new SearchSoftwarePackageAnimationListener(this));
    ((ActivitySearchSoftwarePackageBinding) binding).errorCard.startAnimation(anim);
  }

  // Static entry points the listener classes call (SearchPageCallback, the click/dialog/editor
  // dispatchers); each hands over to the method above that does the work.
  static boolean isRequestCurrent(SearchSoftwarePackageActivity activity, int generation) {
    // Lets outside code test whether its generation still belongs to the running, live search.
    return activity.isCurrentSearch(generation);
  }

  static String decodeResponse(SearchSoftwarePackageActivity activity, String rawResponse, String currentUrl) {
    return activity.extractEncryptedData(rawResponse, currentUrl);
  }

  static SearchPageResult parseResult(SearchSoftwarePackageActivity activity, String rawResponse, String currentUrl) {
    return activity.parseSearchPage(rawResponse, currentUrl);
  }

  /**
   * Returns the live set of fetched page URLs, not a copy, so changes made through it affect the
   * skip check in requestSearchPage.
   */
  static java.util.Set<String> getSearchedKeywords(SearchSoftwarePackageActivity activity) {
    return activity.searchedPageUrls;
  }

  static void updateTotal(SearchSoftwarePackageActivity activity, int page) {
    // Records the page number the last page reported about itself, which parseSearchPage compares
    // the next page against.
    activity.lastSearchedPage = page;
  }

  static void showResults(SearchSoftwarePackageActivity activity, ArrayList<HashMap<String, Object>> pageApps) {
    // Adds one page's matches to the running count and list.
    activity.collectMatches(pageApps);
  }

  static void loadNextPage(SearchSoftwarePackageActivity activity, SearchPageLoader loader, int displayPage, int generation) {
    // A next page always starts at its loader's first route.
    activity.requestSearchPage(loader, 0, displayPage, generation);
  }

  static void showEmpty(SearchSoftwarePackageActivity activity, int generation) {
    // Finishes the search through finishSearchSuccess, which handles both empty and non-empty
    // results.
    activity.finishSearchSuccess(generation);
  }

  static void onOutOfMemory(SearchSoftwarePackageActivity activity, int generation) {
    // Ends the search with a message asking for a narrower keyword, going through the same
    // generation check as every other finish.
    activity.finishSearchFailure("搜索时内存不足，请输入更准确的关键词", generation);
  }

  static void retrySearch(SearchSoftwarePackageActivity activity, SearchPageLoader loader, int failedRouteIndex, int displayPage, int generation) {
    // Moves on to the route after failedRouteIndex for the same page.
    activity.tryNextSearchRoute(loader, failedRouteIndex, displayPage, generation);
  }

  static void onFirstViewClick(SearchSoftwarePackageActivity activity, View v) {
    activity.onNavigationClick(v);
  }

  static void onSecondViewClick(SearchSoftwarePackageActivity activity, View v) {
    activity.onSearchClick(v);
  }

  static boolean onSearchEditorAction(SearchSoftwarePackageActivity activity, android.widget.TextView v, int actionId, android.view.KeyEvent event) {
    activity.performSearch();
    return true;
  }

  /**
   * Same steps as the dialog's confirm button: a checked row of -1 means nothing was chosen and
   * nothing is loaded.
   */
  static void onDialogItemClick(SearchSoftwarePackageActivity activity, android.content.DialogInterface dialogInterface, int which) {
    int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
    if (selectedPosition != -1) {
      activity.currentCategoryIndex = selectedPosition;
      activity.loadCategoryData();
    }
  }

  static void onDialogShow(AlertDialog dialog, android.content.DialogInterface dialogInterface) {
    LineChooser.attachScrollListener(dialog);
  }

  static void onDialogClick(android.content.DialogInterface dialogInterface, int which) {
    LineChooser.attachScrollListener((AlertDialog) dialogInterface);
  }

  /**
   * Dismissing changes nothing else; currentCategoryIndex keeps its earlier value.
   */
  static void onDialogCancel(android.content.DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }

}
