/*
 * Sets up a mostly static screen: a transparent status bar, a themed navigation bar, a back button
 * and two cards with rounded corners. Its data step does nothing.
 */
package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityAaaBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();

        immersionBar.navigationBarColor(R.color.background);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are used unless the configuration's uiMode equals 33.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(v -> AaaActivity.this.onBackClick(v));
        // Two of the first card's corners get radius 18 and the other two get none, while all four
        // of the second card's corners get 24.
        AppUtils.setRoundCorners(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setRoundCorners(context, binding.cardTwo, 24, 24, 24, 24);

        initData();
    }

    private void initData() {
    }

    /**
     * The back button behaves like the system back key.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
}
