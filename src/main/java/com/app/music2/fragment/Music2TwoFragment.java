package com.app.music2.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.music2.activity.Music2Activity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;

import android.support.v4.media.OutlinedHelpers;

import java.util.HashMap;

/** The playlist grid (Music2ListCallback fills it); a tapped playlist opens its songs. */
public class Music2TwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // The grid loads once, in lazyLoad; it has no pull-to-refresh and no footer.
        binding.getRoot().setEnableRefresh(false);
        binding.getRoot().setEnableLoadMore(false);
    }

    @Override
    public void lazyLoad() {
        AppUtils.showLoading(context);
        // Music2ListCallback receives the body and fills the grid.
        OutlinedHelpers.get(getString(R.string.music2_playlist_url), null, null).enqueue(new Music2ListCallback(this));
    }

    /** A grid cell was tapped (IndexedItemClickListener kind 2); the header row has no playlist. */
    public static void onPlaylistClick(Music2TwoFragment fragment, HashMap<String, Object> playlist) {
        // Null is the header cell, which opens nothing.
        if (playlist != null) {
            Music2Activity.openPlaylist((Music2Activity) fragment.context, String.valueOf(playlist.get("id")));
        }
    }
}
