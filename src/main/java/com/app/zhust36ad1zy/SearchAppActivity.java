package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.adapter.AppListAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivitySearchAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.first.HttpRequest;

/**
 * Keyword search inside a cloud-disk folder (extra url, of the tab at extra position, else of the tab
 * whose links hold url). The search box's action fetches the folder page; SearchAppCallback (kind 0)
 * posts the keyword to the folder's search and SearchResultCallback fills resultList, shown as folder
 * rows; a tapped row opens as SearchResultItemClickListener says.
 */
public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    private String url = "";
    private final ArrayList<HashMap<String, Object>> resultList = new ArrayList<>();
    private AppListAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // A missing extra becomes the text "null", so url itself is never null.
        url = String.valueOf(getIntent().getStringExtra("url"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.searchText.setOnEditorActionListener(new BaseActivityEditorActionListener(this, 1));
        adapter = new AppListAdapter(resultList);
        // channelOf runs even when a "position" extra is present, because the default is evaluated
        // first.
        adapter.setOnItemClickListener(new SearchResultItemClickListener(getIntent().getIntExtra("position", channelOf(url)),
                new SearchAppItemHandler(new SearchAppHolder(this))));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
    }

    /** The cloud-disk tab whose links hold the folder (its 任务 gates what opens from here); 0 if none. */
    private static int channelOf(String url) {
        // A null tab list means 0. Otherwise the first tab whose links contain url wins, and an
        // empty url matches the first tab.
        for (int i = 0; FirstActivity.lanzou != null && i < FirstActivity.lanzou.size(); i++) {
            if (String.valueOf(FirstActivity.lanzou.get(i).get("链接")).contains(url)) {
                return i;
            }
        }
        return 0;
    }

    static boolean onSearchEditorAction(SearchAppActivity activity, TextView v, int actionId, KeyEvent event) {
        // A blank box only shows an error, and no request goes out.
        if (activity.binding.searchText.getText().toString().trim().isEmpty()) {
            activity.binding.searchText.setError(activity.getString(R.string.g5_search_hint));
            return true;
        }
        HttpRequest request = new HttpRequest();
        // Only the folder page is fetched here. The keyword is not part of this request.
        request.url = activity.url;
        request.build().enqueue(new SearchAppCallback(0, 0, activity));
        return true;
    }

    /** SearchResultCallback filled resultList: the rows show it. */
    static void showResults(SearchAppActivity activity) {
        // The rows are refreshed before the empty check, so a cleared list also clears the screen.
        activity.adapter.notifyDataSetChanged();
        if (activity.resultList.isEmpty()) {
            Toast.makeText(activity.context, "没有找到相关文件", Toast.LENGTH_SHORT).show();
        }
    }

    static void onDialogItemClick(SearchAppActivity activity, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /** The folder address the search results' links are built on. */
    static String getBaseUrl(SearchAppActivity activity) {
        return activity.url;
    }

    static List<HashMap<String, Object>> getResultList(SearchAppActivity activity) {
        return activity.resultList;
    }

    /** The text the search host is read from (between "http" and ".com/"): the folder address. */
    static String getPageText(SearchAppActivity activity) {
        // The same address as getBaseUrl.
        return activity.url;
    }
}
