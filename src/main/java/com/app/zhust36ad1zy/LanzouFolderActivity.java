package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.View;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityLanzouFolderBinding;
import com.app.zhust36ad1zy.fragment.AppListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 云盘文件夹：lists one cloud-disk folder (extra "url") with the same list as the cloud-disk tab,
 * for the tab at extra "position". The folder has no pinned rows.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {
    private AppListFragment fragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ArrayList<String> urls = new ArrayList<>();
        // A one-element list, so only this folder is listed; without the extra it holds null.
        urls.add(getIntent().getStringExtra("url"));
        // position defaults to 0 when absent; the empty list means no pinned rows.
        fragment = new AppListFragment(urls, getIntent().getIntExtra("position", 0), new ArrayList<HashMap<String, Object>>());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onPostResume() {
        // super runs first so the fragment has been resumed before it is asked to refresh.
        super.onPostResume();
        // The list loads the first time the screen is shown.
        fragment.triggerRefreshOnFirstLoad();
    }

    /**
     * Only closes the sheet.
     */
    public static void onSheetItemClick(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }
}
