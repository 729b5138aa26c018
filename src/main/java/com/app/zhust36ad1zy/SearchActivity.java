package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.zhust36ad1zy.adapter.SwitchListAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;

import java.util.HashMap;

/**
 * The members the dispatchers (SearchActivityClickListener, BaseActivityEditorActionListener kind 0,
 * ItemClickListener kind 2) call; the first commit holds nothing else of this screen.
 */
public class SearchActivity extends BaseActivity {
    /** The typed keyword and the entry chosen in the switch list. */
    String keyword = "";
    HashMap<String, Object> switchItem;

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }

    static void onFirstViewClick(SearchActivity activity, View view) {
        activity.finish();
    }

    static void onSecondViewClick(SearchActivity activity, View view) {
    }

    static void onThirdViewClick(SearchActivity activity, View view) {
    }

    static boolean onSearchEditorAction(SearchActivity activity, TextView v, int actionId, KeyEvent event) {
        activity.keyword = v.getText().toString().trim();
        return true;
    }

    static void onSwitchItemClick(SearchActivity activity, SwitchListAdapter adapter, View view, HashMap<String, Object> item, int position) {
        activity.switchItem = item;
    }
}
