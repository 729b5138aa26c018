package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.adapter.SwitchListAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivitySearchBinding;
import com.app.zhust36ad1zy.fragment.HlxAppFragment;
import com.app.zhust36ad1zy.fragment.VxatAppFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App search: the keyword from the box (its search key or the 搜索 button) is searched at the
 * chosen source, whose results page (vxat's or Huluxia's) fills the screen; the source button
 * opens the list of sources.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /** The typed keyword and the entry chosen in the switch list. */
    String keyword = "";
    /**
     * Starts as the first source and changes only through the switch list.
     */
    HashMap<String, Object> switchItem;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ArrayList<HashMap<String, Object>> sources = new ArrayList<>();
        // The order sets the default: index 0, vxat, is chosen at start. The second value is the
        // key that search compares.
        for (String[] source : new String[][]{{"微侠网", "vxat"}, {"葫芦侠", "hlx"}}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("name", source[0]);
            item.put("source", source[1]);
            sources.add(item);
        }
        SwitchListAdapter adapter = new SwitchListAdapter(sources);
        adapter.setOnItemClickListener(new ItemClickListener(2, this, adapter));
        binding.switchList.setAdapter(adapter);
        switchItem = sources.get(0);
        binding.source.setText(getString(R.string.i12_source, switchItem.get("name")));
        binding.back.setOnClickListener(new SearchActivityClickListener(this, 0));
        binding.search.setOnClickListener(new SearchActivityClickListener(this, 1));
        binding.source.setOnClickListener(new SearchActivityClickListener(this, 2));
        binding.edit.setOnEditorActionListener(new BaseActivityEditorActionListener(this, 0));
    }

    /** Shows the chosen source's results for the keyword. */
    private void search() {
        // A blank keyword returns here, so the earlier results stay on screen.
        if (keyword.isEmpty()) {
            return;
        }
        // Any source other than "hlx" gets vxat's results page.
        Fragment page = "hlx".equals(switchItem.get("source")) ? new HlxAppFragment(keyword) : new VxatAppFragment(keyword);
        // replace keeps a single results page in the container. Nothing goes on the back stack, so
        // back leaves the screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
    }

    static void onFirstViewClick(SearchActivity activity, View view) {
        activity.finish();
    }

    static void onSecondViewClick(SearchActivity activity, View view) {
        activity.keyword = activity.binding.edit.getText().toString().trim();
        activity.search();
    }

    static void onThirdViewClick(SearchActivity activity, View view) {
        View list = activity.binding.switchList;
        // The source button toggles the list open and shut.
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Every editor action, the enter key included, searches. Returning true consumes the action.
     */
    static boolean onSearchEditorAction(SearchActivity activity, TextView v, int actionId, KeyEvent event) {
        activity.keyword = v.getText().toString().trim();
        activity.search();
        return true;
    }

    static void onSwitchItemClick(SearchActivity activity, SwitchListAdapter adapter, View view, HashMap<String, Object> item, int position) {
        activity.switchItem = item;
        // selected is set before the refresh so the highlight moves to the new row.
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        activity.binding.switchList.setVisibility(View.GONE);
        activity.binding.source.setText(activity.getString(R.string.i12_source, item.get("name")));
        // Re-runs the last submitted keyword at the new source. Text typed but not yet submitted
        // is not used.
        activity.search();
    }
}
