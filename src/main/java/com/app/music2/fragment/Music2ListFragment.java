package com.app.music2.fragment;

import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.utils.AppUtils;

import config.ConfigurableCallback;

/**
 * A music two list page. Only what the list listener and SearchAppCallback call is here; its views
 * are not in the tree, so the loaded body is kept on the page.
 */
public class Music2ListFragment extends Fragment {
    public String result;
    public ConfigurableCallback callback;
    public boolean more;

    public static void handleListResult(Music2ListFragment fragment, String result, ConfigurableCallback callback) {
        fragment.result = result;
        fragment.callback = callback;
    }

    /** more is true for a page after the first. */
    public static void onListLoaded(Music2ListFragment fragment, String body, boolean more) {
        AppUtils.dismissProgress();
        fragment.result = body;
        fragment.more = more;
    }

    public static void onListLoadFailed(Music2ListFragment fragment) {
        AppUtils.dismissProgress();
    }
}
