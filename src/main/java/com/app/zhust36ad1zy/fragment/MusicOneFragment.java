package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.ActivityDismissListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.adapter.MusicOneAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.base.OnItemClickListener;
import com.app.zhust36ad1zy.databinding.FragmentMusicOneBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.gson.reflect.TypeToken;

import android.support.v4.media.OutlinedHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import jsonutils.GsonUtils;

/**
 * Music search: the keyword's songs (SONGNAME, ARTIST, URL) in a list; a tapped row plays in the
 * player sheet, whose next/previous step through the list.
 */
public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
    /**
     * One player for the fragment's life; onDestroy releases it, so nothing may use it after that.
     */
    public final MediaPlayer player = new MediaPlayer();
    /**
     * Copied from the sheet when it is built; null until the first play.
     */
    public Handler handler;
    public Runnable runnable;
    public AudioSheet sheet;
    public ArrayList<HashMap<String, Object>> songs = new ArrayList<>();
    /**
     * The playing row in songs, kept within 0 to size-1 by play.
     */
    public int position;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {
        binding.search.setOnClickListener(v -> search(String.valueOf(binding.searchText.getText())));
    }

    @Override
    public void lazyLoad() {
    }

    public void search(String keyword) {
        OutlinedHelpers.get(getString(R.string.music_one_url) + Uri.encode(keyword), null, null)
                .enqueue(new ResponseReader(1) {
                    @Override
                    public void onResult(Object result) {
                        // Replaces the list, so next and previous step through the latest search's
                        // results.
                        songs = showSongs(binding.rv, (String) result, (view, position, item) -> play(position));
                    }
                });
    }

    /** The songs of an answer {"abslist": [...]} in rv, a tapped row going to listener; MusicTwoFragment and MusicListFragment show theirs here too. */
    public static ArrayList<HashMap<String, Object>> showSongs(RecyclerView rv, String result, OnItemClickListener listener) {
        HashMap<String, Object> map = GsonUtils.getGson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        ArrayList<HashMap<String, Object>> songs = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(map.get("abslist")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        MusicOneAdapter adapter = new MusicOneAdapter(songs);
        adapter.setOnItemClickListener(listener);
        rv.setAdapter(adapter);
        return songs;
    }

    /** Plays row position (wrapping round the list) in the player sheet. */
    public void play(int position) {
        // The sheet and its listeners are built on the first play only and reused after.
        if (sheet == null) {
            // Next and previous read this.position when tapped, so they move from the row playing
            // then.
            sheet = new AudioSheet(context, player, 2, () -> play(this.position + 1), () -> play(this.position - 1));
            handler = sheet.handler;
            runnable = sheet.progress;
            sheet.binding.slider.addOnSliderTouchListener(new SliderSeekListener(new PlayerCallback(this, sheet), player, 0));
            sheet.dialog.setOnDismissListener(new ActivityDismissListener(3, new TargetHolder(this)));
            player.setOnCompletionListener(new AudioDialogCompletionListener(sheet.dialog, 0));
        }
        // Adding the size before the modulo wraps backwards. With 5 songs, -1 gives 4 and 5 gives
        // 0. songs must not be empty, or the modulo throws ArithmeticException.
        this.position = (position + songs.size()) % songs.size();
        HashMap<String, Object> song = songs.get(this.position);
        sheet.play(song.get("SONGNAME") + " - " + song.get("ARTIST"), String.valueOf(song.get("URL")),
                new PlayerCallback(this, sheet));
    }

    @Override
    public void onDestroy() {
        // A sheet exists only if something was played; it is released before the player.
        super.onDestroy();
        if (sheet != null) sheet.release();
        player.release();
    }

    /**
     * Needs the sheet, so it is valid only after the first play.
     */
    public static void setProgressSync(MusicOneFragment fragment, boolean sync) {
        fragment.sheet.sync = sync;
    }

    public static MediaPlayer getPlayer(MusicOneFragment fragment) {
        return fragment.player;
    }

    public static Handler getHandler(MusicOneFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getRunnable(MusicOneFragment fragment) {
        return fragment.runnable;
    }
}
