package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.ActivityDismissListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import android.support.v4.media.OutlinedHelpers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hot songs (SONGNAME, ARTIST, MUSICRID), refreshed by a pull; a tapped row's play link is asked
 * for by its id (MusicTwoCallback) and played in the player sheet.
 */
public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    public final MediaPlayer player = new MediaPlayer();
    public Handler handler;
    public Runnable runnable;
    public AudioSheet sheet;
    public ArrayList<HashMap<String, Object>> songs = new ArrayList<>();
    public int position;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // Pull-to-refresh only; the list is a single page.
        binding.getRoot().setEnableLoadMore(false);
        binding.getRoot().setOnRefreshListener(layout -> lazyLoad());
    }

    @Override
    public void lazyLoad() {
        OutlinedHelpers.get(getString(R.string.music_two_url), null, null).enqueue(new ResponseReader(1) {
            @Override
            public void onResult(Object result) {
                binding.getRoot().finishRefresh(true);
                // Replaces songs. A play already asked for keeps the row it was given.
                songs = MusicOneFragment.showSongs(binding.rv, (String) result, (view, position, item) -> play(position));
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    /** Asks for row position's play link (wrapping round the list); MusicTwoCallback plays it. */
    public void play(int position) {
        if (sheet == null) {
            // No slider listener here: MusicTwoCallback adds one for each song it plays.
            sheet = new AudioSheet(context, player, 3, () -> play(this.position + 1), () -> play(this.position - 1));
            handler = sheet.handler;
            runnable = sheet.progress;
            sheet.dialog.setOnDismissListener(new ActivityDismissListener(4, new TargetHolder(new MusicTwoFragmentHolder(this))));
            player.setOnCompletionListener(new AudioDialogCompletionListener(sheet.dialog, 1));
        }
        // Wraps as in MusicOneFragment: with 5 songs, -1 gives 4. songs must not be empty.
        this.position = (position + songs.size()) % songs.size();
        // position is set before the answer arrives, so a second tap steps on from the newer row.
        OutlinedHelpers.get(getString(R.string.music_song_url) + songs.get(this.position).get("MUSICRID"), null, null)
                .enqueue(new MusicTwoCallback(this, songs.get(this.position)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sheet != null) sheet.release();
        player.release();
    }

    public static void setProgressSync(MusicTwoFragment fragment, boolean sync) {
        fragment.sheet.sync = sync;
    }

    public static MediaPlayer getPlayer(MusicTwoFragment fragment) {
        return fragment.player;
    }

    public static Handler getHandler(MusicTwoFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getRunnable(MusicTwoFragment fragment) {
        return fragment.runnable;
    }
}
