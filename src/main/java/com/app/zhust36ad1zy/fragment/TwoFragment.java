/*
 * Builds a tabbed pager with one page per entry of FirstActivity.lanzou, titling each tab from
 * that entry's "标题" value, and wires four header buttons. onInitView fills mFragments and titles
 * side by side, gives the fragments to the pager adapter and lets a TabLayoutMediator label tabs
 * by position. createPage chooses the page class from the entry's links. The refresh button
 * reaches the visible page through the pager's current index.
 */
package com.app.zhust36ad1zy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.DownActivity;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.SearchSoftwarePackageActivity;
import com.app.zhust36ad1zy.adapter.ViewPager2Adapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentTwoBinding;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    /**
     * mFragments and titles stay index-aligned: lanzou entry i yields page i and tab title i, and
     * both are indexed by pager position later.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        android.support.v4.media.OutlinedHelpers.showValue(FirstActivity.config, "界面二标题", binding.title);
        android.support.v4.media.OutlinedHelpers.showValue(FirstActivity.config, "界面二副标题", binding.subtitle);
        com.app.zhust36ad1zy.utils.AppUtils.setCornerRadius(context, binding.cardOne, 12, 12, 0, 0);
        com.app.zhust36ad1zy.utils.AppUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);

        // A null lanzou list ends setup here with a NullPointerException. So does an empty one,
        // because ViewPager2 rejects an offscreen limit of 0 with IllegalArgumentException. Either
        // way the tabs are left unattached.
        try {
            for(int i=0;i<FirstActivity.lanzou.size();i++){
                mFragments.add(createPage(i));
                // String.valueOf turns a missing title into the text "null" rather than failing.
                titles.add(String.valueOf(FirstActivity.lanzou.get(i).get("标题")));
            }
        
            mAdapter = new ViewPager2Adapter(context, mFragments);
        
            binding.viewpager.setAdapter(mAdapter);
            // Keeps every page alive off-screen, so switching tabs does not rebuild it; four
            // entries give a limit of 4.
            binding.viewpager.setOffscreenPageLimit(mFragments.size());
            // attach() creates one tab per adapter item and calls bindTabTitle for each, so titles
            // must be complete before this line.
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> bindTabTitle(this, tab, position)).attach();
            binding.viewpager.registerOnPageChangeCallback(new TabPageChangeCallback(mFragments));
        }catch (NullPointerException | IllegalArgumentException e){
            e.printStackTrace();
        }

        binding.iconCard.setOnClickListener(new View.OnClickListener(){
            
            @Override
            public void onClick(View v){
                openDownloads(TwoFragment.this, v);
            }
        });
        binding.iconSearch.setOnClickListener(v -> openSearch(this, v));
        binding.feedbackCard.setOnClickListener(v -> openFirstItemLink(this, v));
        binding.refreshCard.setOnClickListener(v -> refreshCurrentPage(this, binding, v));
    }

    /** The page of lanzou entry i (TwoFragment's tabs and LanzouActivity's). */
    public static Fragment createPage(int i) {
        // Each entry's "链接" is round-tripped through Gson to coerce whatever type the map
        // holds into a list of strings.
        ArrayList<String> links = new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get("链接")), new TypeToken<ArrayList<String>>(){}.getType());
        // A first link ending in .txt marks a JSON-backed app list; an entry without links gets
        // one too, as that list shows its route switch for an empty route list.
        if (links.isEmpty() || links.get(0).endsWith(".txt")){
            // Both page classes get the links, the entry index and the entry's "置顶" value,
            // converted by the same Gson round trip into a list of string-keyed maps.
            return new JsonAppListFragment(links,i,new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get("置顶")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType()));
        }else {
            return new AppListFragment(links,i,new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get("置顶")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType()));
        }
    }

    public static void bindTabTitle(final TwoFragment twoFragment, TabLayout.Tab tab, int position) {
        tab.setText(twoFragment.titles.get(position));
    }

    /**
     * Returns the live list, not a copy, so callers see the pager's own pages.
     */
    public static List getFragments(final TwoFragment twoFragment) {
        return twoFragment.mFragments;
    }

    /**
     * Opens DownActivity from this fragment's context; the clicked view is not read, and
     * openSearch below works the same way for SearchSoftwarePackageActivity.
     */
    public static void openDownloads(final TwoFragment twoFragment, View v) {
        Intent intent = new Intent(twoFragment.context, DownActivity.class);
        twoFragment.startActivity(intent);
    }

    public static void openSearch(final TwoFragment twoFragment, View v) {
        Intent intent = new Intent(twoFragment.context, SearchSoftwarePackageActivity.class);
        twoFragment.startActivity(intent);
    }

    /**
     * Uses the entry at index 2 of FirstActivity.fourItem. Its "标题" and "打开方式" reach
     * LineChooser.showDownloadChooser as strings, and its "链接" and "备用链接" as stored.
     */
    public static void openFirstItemLink(final TwoFragment twoFragment, View v) {
        LineChooser.showDownloadChooser(twoFragment.context, String.valueOf(FirstActivity.fourItem.get(2).get("标题")), String.valueOf(FirstActivity.fourItem.get(2).get("打开方式")), FirstActivity.fourItem.get(2).get("链接"), FirstActivity.fourItem.get(2).get("备用链接"));
    }

    public static void refreshCurrentPage(final TwoFragment twoFragment, FragmentTwoBinding fragmentTwoBinding, View v) {

        final int currentItem = fragmentTwoBinding.viewpager.getCurrentItem();
        // The pager index doubles as the index into mFragments because the adapter was built from
        // that list; on the third tab currentItem is 2.
        final Fragment currentFragment = twoFragment.mFragments.get(currentItem);
        // Pages that do not implement RefreshableFragment ignore the refresh button.
        if (currentFragment instanceof RefreshableFragment) {
            ((RefreshableFragment)currentFragment).triggerRefresh();
        }

    }
}
