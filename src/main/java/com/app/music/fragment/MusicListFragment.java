package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.music.activity.MusicActivity;
import com.app.zhust36ad1zy.ItemClickListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.fragment.MusicOneFragment;
import com.app.zhust36ad1zy.utils.ResponseReader;

import android.support.v4.media.OutlinedHelpers;

import java.util.HashMap;

import config.ConfigurableCallback;

/**
 * The top list ({"abslist": [{SONGNAME, ARTIST, URL}]}), reloaded by a pull; the body reaches the
 * page through ItemClickListener kind 6. A tapped song opens its sheet on the music screen.
 */
public class MusicListFragment extends BaseFragment<FragmentMusicTwoBinding> implements ConfigurableCallback {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // The top list is a single page, so only a pull reloads it.
        binding.getRoot().setEnableLoadMore(false);
        binding.getRoot().setOnRefreshListener(layout -> lazyLoad());
    }

    @Override
    public void lazyLoad() {
        OutlinedHelpers.get(getString(R.string.music_top_url), null, null).enqueue(new ResponseReader(1) {
            @Override
            public void onResult(Object result) {
                // The body goes back through ItemClickListener kind 6 instead of being shown here.
                new ItemClickListener(6, MusicListFragment.this, result).deliverTo(MusicListFragment.this);
            }

            @Override
            public void onError(Exception e) {
                // Ends the pull spinner as failed. The list already shown stays as it was.
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    /** Shows the list in result. */
    public static void handleListResult(MusicListFragment fragment, String result, ConfigurableCallback callback) {
        // Stops the pull spinner before the list is refilled from result.
        fragment.binding.getRoot().finishRefresh(true);
        // 8 is the sheet number this list passes; Music2Activity passes 9.
        MusicOneFragment.showSongs(fragment.binding.rv, result, (view, position, item) ->
                MusicActivity.showSongSheet(fragment.context, (HashMap<String, Object>) item, 8));
    }
}
