package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;

/**
 * Wallpaper search page. Only what the query listener calls is here: a search keeps the query and
 * refreshes the list.
 */
public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
    public String query;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
    }

    @Override
    public void lazyLoad() {
    }

    public static boolean onWallSearch(HcWallFragment fragment, FragmentWallBinding binding, String query) {
        fragment.query = query;
        binding.srl.autoRefresh();
        return true;
    }
}
