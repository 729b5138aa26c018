package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivitySearchAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.first.HttpRequest;

/**
 * Keyword search inside a cloud-disk folder (extra url). The search box's action fetches the folder
 * page; SearchAppCallback (kind 0) posts the keyword to the folder's search and SearchResultCallback
 * fills resultList, which SearchResultItemClickListener opens.
 */
public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    private String url = "";
    private final ArrayList<HashMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        url = String.valueOf(getIntent().getStringExtra("url"));
        binding.searchText.setOnEditorActionListener(new BaseActivityEditorActionListener(this, 1));
    }

    static boolean onSearchEditorAction(SearchAppActivity activity, TextView v, int actionId, KeyEvent event) {
        HttpRequest request = new HttpRequest();
        request.url = activity.url;
        request.build().enqueue(new SearchAppCallback(0, 0, activity));
        return true;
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
        return activity.url;
    }
}
