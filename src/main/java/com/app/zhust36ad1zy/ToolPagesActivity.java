package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.adapter.ViewPager2Adapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityToolPagesBinding;
import com.app.zhust36ad1zy.fragment.GameFragment;
import com.app.zhust36ad1zy.fragment.HcWallFragment;
import com.app.zhust36ad1zy.fragment.HlxAppFragment;
import com.app.zhust36ad1zy.fragment.HlxSqAppFragment;
import com.app.zhust36ad1zy.fragment.NovelReadFragment;
import com.app.zhust36ad1zy.fragment.WallFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tabs of list pages, picked by the extra "page": "wallpaper" (one WallFragment per category of the
 * config's "壁纸分类", then the wallpaper search with its box), "huluxia" (apps and posts), "game"
 * (the game list) or "novel" (the text reader).
 */
public class ToolPagesActivity extends BaseActivity<ActivityToolPagesBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A missing extra becomes "null" and falls to the default, the novel reader.
        switch (String.valueOf(getIntent().getStringExtra("page"))) {
            case "wallpaper":
                // A null config, or a "壁纸分类" that is not a List, gives no category tabs, only the
                // search tab.
                Object categories = FirstActivity.config == null ? null : FirstActivity.config.get("壁纸分类");
                for (Object o : categories instanceof List ? (List<?>) categories : List.of()) {
                    // Every entry must be a Map, or the cast throws.
                    Map<?, ?> category = (Map<?, ?>) o;
                    titles.add(String.valueOf(category.get("标题")));
                    // The second argument is true only when "类型" is exactly "壁纸".
                    pages.add(new WallFragment(String.valueOf(category.get("分类")), "壁纸".equals(category.get("类型"))));
                }
                // The search page is added last, which is why the editor action jumps to
                // pages.size() - 1.
                HcWallFragment search = new HcWallFragment();
                titles.add(getString(R.string.i12_wall_search_tab));
                pages.add(search);
                binding.edit.setVisibility(View.VISIBLE);
                binding.edit.setOnEditorActionListener((v, actionId, event) -> {
                    String query = v.getText().toString().trim();
                    // The switch to the search tab has no scroll animation.
                    binding.pager.setCurrentItem(pages.size() - 1, false);
                    // binding stays null until the search page's view exists.
                    if (search.binding == null) {
                        // Not shown yet: its first showing runs the search.
                        search.query = query;
                        return true;
                    }
                    // The result of onQueryChanged decides whether the action counts as handled.
                    return new ItemClickListener(7, search, search.binding).onQueryChanged(query);
                });
                break;
            case "huluxia":
                titles.add(getString(R.string.i12_hlx_apps));
                pages.add(new HlxAppFragment(""));
                titles.add(getString(R.string.i12_hlx_posts));
                pages.add(new HlxSqAppFragment());
                break;
            case "game":
                titles.add(getString(R.string.rev_games));
                pages.add(new GameFragment());
                break;
            default:
                titles.add(getString(R.string.i12_novel));
                pages.add(new NovelReadFragment());
        }
        binding.pager.setAdapter(new ViewPager2Adapter(this, pages));
        // titles and pages are indexed by the same position, so every branch adds to both lists in
        // step.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }
}
