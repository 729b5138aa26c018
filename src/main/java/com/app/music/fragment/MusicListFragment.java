package com.app.music.fragment;

import androidx.fragment.app.Fragment;

import config.ConfigurableCallback;

/**
 * A music list page. Only what the list listener calls is here; its views are not in the tree, so
 * the result and the callback it goes to are kept on the page.
 */
public class MusicListFragment extends Fragment {
    public String result;
    public ConfigurableCallback callback;

    public static void handleListResult(MusicListFragment fragment, String result, ConfigurableCallback callback) {
        fragment.result = result;
        fragment.callback = callback;
    }
}
