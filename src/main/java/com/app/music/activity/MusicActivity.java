package com.app.music.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.music.adapter.MovieButtonAdapter;
import com.app.music.fragment.PlaylistAllFragment;
import com.app.music.fragment.PlaylistTabController;
import com.app.zhust36ad1zy.SheetClickListener;
import com.app.zhust36ad1zy.ItemClickListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMusicBinding;
import com.app.zhust36ad1zy.databinding.DialogSongSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Music screen: tab buttons (MovieButtonAdapter) over the pages search / hot / top list
 * (PlaylistAllFragment). A song of the top list opens its sheet: play it, or copy its link.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    /**
     * One player for the screen, released in onDestroy; every song plays on it.
     */
    public final MediaPlayer player = new MediaPlayer();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        PlaylistAllFragment pages = new PlaylistAllFragment();
        // commitNow adds the fragment at once, before the tabs that drive it are set up.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, pages).commitNow();
        ArrayList<HashMap<String, Object>> titles = new ArrayList<>();
        // This order is the tab order: search, hot, top.
        for (int title : new int[]{R.string.i11_music_search, R.string.i11_music_hot, R.string.i11_music_top}) {
            // Map.of is immutable; the HashMap copy gives the adapter a mutable map.
            titles.add(new HashMap<>(Map.of("name", getString(title))));
        }
        MovieButtonAdapter tabs = new MovieButtonAdapter(titles);
        tabs.setOnItemClickListener(new ItemClickListener(4, new PlaylistTabController(pages), tabs));
        binding.tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.tabs.setAdapter(tabs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release this player cannot be used again.
        player.release();
    }

    /** A song's sheet: ItemClickListener (kind 9 for Music2Activity, else this screen) fills it. */
    public static void showSongSheet(Activity activity, HashMap<String, Object> song, int kind) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // A missing URL becomes "", which disables play through the flag.
        String url = song.get("URL") == null ? "" : String.valueOf(song.get("URL"));
        // Missing title or artist show as "null" through String.valueOf.
        new ItemClickListener(kind, activity, dialog).onBottomSheetShown(new ArrayList<>(Arrays.asList(
                String.valueOf(song.get("SONGNAME")), String.valueOf(song.get("ARTIST")), url)), !url.isEmpty());
    }

    /** list is {song, artist, link}; flag says the link plays. The buttons carry the link. */
    public static void fillSheet(Activity activity, BottomSheetDialog dialog, ArrayList list, boolean flag, int primaryKind, int secondaryKind) {
        DialogSongSheetBinding sheet = DialogSongSheetBinding.inflate(activity.getLayoutInflater());
        sheet.title.setText(String.valueOf(list.get(0)));
        sheet.subtitle.setText(String.valueOf(list.get(1)));
        // Only play depends on flag; copy stays enabled even with an empty link.
        sheet.primary.setEnabled(flag);
        sheet.primary.setTag(list.get(2));
        sheet.secondary.setTag(list.get(2));
        sheet.primary.setOnClickListener(new SheetClickListener(dialog, primaryKind));
        sheet.secondary.setOnClickListener(new SheetClickListener(dialog, secondaryKind));
        dialog.setContentView(sheet.getRoot());
        // onSheetPrimaryClick finds the player through the owner activity, so this must be set.
        dialog.setOwnerActivity(activity);
        dialog.show();
    }

    /** Plays link on player from the start. */
    public static void playLink(MediaPlayer player, String link) {
        // reset first so a player in any state, even mid-song, takes a new source.
        player.reset();
        // Playback starts only when preparation finishes.
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(link);
            // Async, so preparing a network link does not block the calling thread.
            player.prepareAsync();
        } catch (IOException e) {
            // A failed setDataSource is only logged; the sheet still closes and nothing plays.
            e.printStackTrace();
        }
    }

    /** Copies the link a sheet button carries. */
    public static void copyLink(BottomSheetDialog dialog, View view) {
        Context context = view.getContext();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", String.valueOf(view.getTag())));
        // The toast shows even when the copied text is empty or "null".
        Toast.makeText(context, R.string.i11_copied, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /** The sheet's play button. */
    public static void onSheetPrimaryClick(BottomSheetDialog dialog, View view) {
        // The owner must be a MusicActivity; the cast throws for any other owner.
        playLink(((MusicActivity) dialog.getOwnerActivity()).player, String.valueOf(view.getTag()));
        dialog.dismiss();
    }

    /** The sheet's copy-link button. */
    public static void onSheetSecondaryClick(BottomSheetDialog dialog, View view) {
        copyLink(dialog, view);
    }

    public static void handleSheetResult(MusicActivity activity, BottomSheetDialog dialog, ArrayList list, boolean flag) {
        // 8 goes to the play button, 9 to the copy button.
        fillSheet(activity, dialog, list, flag, 8, 9);
    }
}
