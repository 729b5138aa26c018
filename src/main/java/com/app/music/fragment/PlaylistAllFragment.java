package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentPlaylistAllBinding;
import com.app.zhust36ad1zy.fragment.MusicOneFragment;
import com.app.zhust36ad1zy.fragment.MusicTwoFragment;

/** The music screen's pages: search, hot songs, top list; the tab buttons move the pager. */
public class PlaylistAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistAllBinding binding, FragmentActivity activity) {
        // Swiping is off, so only the tab buttons change the page.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 and 1 get their own pages; every later position gets the top list.
                return position == 0 ? new MusicOneFragment() : position == 1 ? new MusicTwoFragment() : new MusicListFragment();
            }

            @Override
            public int getItemCount() {
                // Three pages, in the order search, hot songs, top list.
                return 3;
            }
        });
    }

    /**
     * Nothing to fetch here: each page loads itself.
     */
    @Override
    public void lazyLoad() {
    }
}
