package com.app.music2.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.activity.MusicActivity;
import com.app.music2.fragment.Music2ListFragment;
import com.app.music2.fragment.Music2TwoFragment;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMusic2Binding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Music two screen: the playlist grid and a playlist's songs on two tabs. A tapped song opens its
 * sheet: play it, or copy its link.
 */
public class Music2Activity extends BaseActivity<ActivityMusic2Binding> {
    /**
     * One player serves every sheet on this screen, and onDestroy releases it.
     */
    public final MediaPlayer player = new MediaPlayer();
    /**
     * Kept as fields so that openPlaylist works on the same instances the pager shows.
     */
    public final Music2TwoFragment playlists = new Music2TwoFragment();
    public final Music2ListFragment songs = new Music2ListFragment();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the held instances rather than new ones, so openPlaylist reaches the
                // page on screen.
                return position == 0 ? playlists : songs;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.i11_playlists : R.string.i11_songs)).attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot play again; no sheet may use it past this point.
        player.release();
    }

    /** Shows playlist id's songs on the second tab. */
    public static void openPlaylist(Music2Activity activity, String id) {
        activity.songs.playlistId = id;
        // Jumps straight to the songs tab, with no animation.
        activity.binding.viewPager.setCurrentItem(1, false);
        // A page not yet created has no binding. Its own lazyLoad then loads the playlistId set
        // above.
        if (activity.songs.binding != null) {
            activity.songs.load(1);
        }
    }

    public static void showSongSheet(Music2Activity activity, HashMap<String, Object> song) {
        // 9 is this screen's sheet number; the top list uses 8.
        MusicActivity.showSongSheet(activity, song, 9);
    }

    /** The sheet's play button. */
    public static void onSheetPrimaryClick(BottomSheetDialog dialog, View view) {
        // The song's link travels in the button's tag.
        MusicActivity.playLink(((Music2Activity) dialog.getOwnerActivity()).player, String.valueOf(view.getTag()));
        dialog.dismiss();
    }

    /** The sheet's copy-link button. */
    public static void onSheetSecondaryClick(BottomSheetDialog dialog, View view) {
        MusicActivity.copyLink(dialog, view);
    }

    public static void handleSheetResult(Music2Activity activity, BottomSheetDialog dialog, ArrayList list, boolean flag) {
        MusicActivity.fillSheet(activity, dialog, list, flag, 6, 7);
    }
}
