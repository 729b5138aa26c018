/*
 * Builds a tabbed pager with one TwoFragment page per FirstActivity.lanzou entry, titled from each
 * entry's "标题". initActivity styles the status and navigation bars, wires back, rounds the cards,
 * then calls initData. mFragments and titles are parallel lists filled in the same loop, so a page
 * position indexes both. TabLayoutMediator reads titles through setTabTitleAt, and
 * TabPageChangeCallback receives the same fragment list.
 */
package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.adapter.ViewPager2Adapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityLanzouBinding;
import com.app.zhust36ad1zy.fragment.TabPageChangeCallback;
import com.app.zhust36ad1zy.fragment.TwoFragment;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 云盘
 *
 */
public class LanzouActivity extends BaseActivity {

    /**
     * Created in initData over mFragments; the list is passed to the adapter, not copied here.
     */
    private ViewPager2Adapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    private void initData() {
        // One page and one tab title are added per lanzou entry. A missing "标题" becomes the text
        // "null" through String.valueOf.
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // createPage receives the entry index, so page i matches lanzou entry i.
            mFragments.add(TwoFragment.createPage(i));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get("标题")));
        }
        // The cast requires context to be a FragmentActivity.
        mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
        ((ActivityLanzouBinding) binding).viewpager.setAdapter(mAdapter);
        // ViewPager2 takes no limit below 1, which a config without entries would give.
        ((ActivityLanzouBinding) binding).viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        // The mediator asks setTabTitleAt for each position once attached; titles must already
        // hold every entry by then.
        new TabLayoutMediator(((ActivityLanzouBinding) binding).tabs, ((ActivityLanzouBinding) binding).viewpager,
                (tab, position) -> setTabTitleAt(tab, position)).attach();
        ((ActivityLanzouBinding) binding).viewpager.registerOnPageChangeCallback(new TabPageChangeCallback(mFragments));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Position comes from the adapter, so it is within the size of titles.
     */
    private void setTabTitleAt(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.background);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        ((ActivityLanzouBinding) binding).back.setOnClickListener(view -> onBackClick(view));

        AppUtils.setRoundCorners(context, ((ActivityLanzouBinding) binding).cardOne, 18, 18, 0, 0);
        AppUtils.setRoundCorners(context, ((ActivityLanzouBinding) binding).cardTwo, 24, 24, 24, 24);


        // Runs last, after the binding views are styled, so the pager and tabs are filled once per
        // initActivity call.
        initData();
    }
}
