package com.app.zhust36ad1zy;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.adapter.MusicNetEaseAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMusicNetEaseBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.app.zhust36ad1zy.utils.QualityDialogCallback;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * NetEase music search: the keyword goes to the search address (setting netease_search_url) and the
 * songs show through MusicNetEaseAdapter. A row plays its song in the bottom bar; its "more" button
 * offers play, details and download, each asking the detail address (netease_detail_url) with the
 * quality picked in the dropdown. Download goes through the quality dialog to the 音频 folder.
 * MusicQQActivity (the same layout) searches, plays and shows through the static helpers here.
 */
public class MusicNetEaseActivity extends BaseActivity<ActivityMusicNetEaseBinding> {
    /** The qualities of the dropdown, indexed by the row picked; sent as the detail's level. */
    public static String[] options = {"standard", "higher", "exhigh", "lossless", "hires"};
    /**
     * Sent as level in every detail request; starts at standard.
     */
    public String option = options[0];
    public final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    public MusicNetEaseAdapter adapter;
    /**
     * The row whose "more" dialog is open; cleared when that dialog is dismissed.
     */
    public HashMap moreItem;
    public int morePosition;
    /** The row playing in the bottom bar. */
    public HashMap playing;
    /**
     * One player for the bottom bar; reset before each song, released in onDestroy.
     */
    public final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Nothing updates while paused; duration > 0 excludes the -1 of an unknown length and
            // avoids dividing by zero.
            if (player.isPlaying() && player.getDuration() > 0) {
                // Percent played, e.g. 30000 ms of 120000 ms gives 25. The product stays within
                // int for positions under 21474836 ms.
                binding.progressBar.setProgress(player.getCurrentPosition() * 100 / player.getDuration());
            }
            // Reschedules itself every 500 ms until removed; it keeps running while paused, only
            // skipping the update.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网易云音乐");
        binding.ctl.setSubtitle("搜索歌曲，在线试听与下载");
        binding.subtitle.setText("点击歌曲播放，点击右侧按钮查看详情或下载");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.textInputEditText2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        binding.textInputEditText2.setText(option, false);
        binding.textInputEditText2.setOnItemClickListener(new DropdownItemClickListener(this, 1));
        adapter = new MusicNetEaseAdapter(list);
        // A tap plays the row: false picks playback, true would pick the details dialog.
        adapter.setOnItemClickListener((view, position, item) -> request((HashMap) item, new MusicDetailCallback(this, false, (HashMap) item)));
        adapter.setOnMoreClickListener(new NetEaseMoreClickHolder(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // The address comes from resources; the answer replaces list in place.
        binding.fab.setOnClickListener(v -> search(this, binding, getString(R.string.netease_search_url), list, adapter));
        binding.playCard.setOnClickListener(v -> togglePlay(player, binding.play));
        // Downloads the bottom bar's song at the quality picked now, which may differ from the one
        // it was played at.
        binding.downCard.setOnClickListener(v -> request(playing, new QualityDialogCallback(this, binding.coordinator)));
    }

    /** An empty keyword is refused; a failed or empty answer says so and keeps the list. */
    static void search(Context context, ActivityMusicNetEaseBinding binding, String url,
                       ArrayList<HashMap<String, Object>> list, RecyclerView.Adapter<?> adapter) {
        // Shared with MusicQQActivity: context, binding, url, list and adapter all belong to the
        // caller.
        String keyword = String.valueOf(binding.textInputEditText1.getText()).trim();
        if (keyword.isEmpty()) {
            binding.textInputLayout1.setError("请输入歌名或歌手");
            return;
        }
        binding.textInputLayout1.setError(null);
        AppUtils.showLoading(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keyword);
        android.support.v4.media.OutlinedHelpers.get(url, params, null).enqueue(new ResponseReader(1) {
            @Override
            public void onSuccess(Object o) {
                AppUtils.loadingDialog.dismiss();
                try {
                    // Any runtime failure while parsing goes to onFailure, which reports it;
                    // dismissing the loading dialog again does nothing.
                    ArrayList<HashMap<String, Object>> songs = new Gson().fromJson(JsonParser.parseString((String) o).getAsJsonObject().get("data"),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                    list.clear();
                    list.addAll(songs);
                    adapter.notifyDataSetChanged();
                    if (songs.isEmpty()) {
                        Toast.makeText(context, "没有找到相关歌曲", Toast.LENGTH_SHORT).show();
                    }
                } catch (RuntimeException e) {
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.loadingDialog.dismiss();
                Toast.makeText(context, "搜索失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Asks the detail of a row at the chosen quality; the reader handles the answer. */
    private void request(HashMap map, ResponseReader reader) {
        // Reads option at request time, so a change in the dropdown applies to the next request.
        request(context, getString(R.string.netease_detail_url), map, "level", option, reader);
    }

    /** The detail of a row at url, its quality sent under key. */
    static void request(Context context, String url, HashMap map, String key, String quality, ResponseReader reader) {
        AppUtils.showLoading(context);
        HashMap<String, String> params = new HashMap<>();
        // The row's id goes as text, and the quality under key, e.g. "level" for NetEase.
        params.put("id", String.valueOf(map.get("id")));
        params.put(key, quality);
        android.support.v4.media.OutlinedHelpers.get(url, params, null).enqueue(reader);
    }

    static void togglePlay(MediaPlayer player, ImageView play) {
        // The icon shows what the next tap does: play while paused, pause while playing.
        if (player.isPlaying()) {
            player.pause();
            play.setImageResource(android.R.drawable.ic_media_play);
        } else {
            player.start();
            play.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public static String[] getOptions() {
        return options;
    }

    public static void onOptionSelected(MusicNetEaseActivity activity, String option) {
        // Takes effect on the next request; a song already playing keeps its quality.
        activity.option = option;
    }

    /** The detail answer {data:{url,name,artist,album,quality,size,pic}} in a dialog. */
    public static void openDetail(MusicNetEaseActivity activity, String result, HashMap params) {
        // The row is not needed for the dialog; kind 3 goes to the close button's listener.
        openDetail(activity, result, 3);
    }

    /** The detail dialog; its close button dismisses through AlertDialogClickListener kind. */
    static void openDetail(Context activity, String result, int kind) {
        try {
            // A missing data object or field shows only the failure toast, with no dialog.
            JSONObject data = new JSONObject(result).getJSONObject("data");
            MaterialButton close = new MaterialButton(activity);
            close.setText("关闭");
            AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(data.getString("name"))
                    .setMessage("歌手：" + data.getString("artist") + "\n专辑：" + data.getString("album")
                            + "\n音质：" + data.getString("quality") + "\n大小：" + data.getString("size"))
                    .setView(close).create();
            // Set after create so the listener can hold the dialog it closes.
            close.setOnClickListener(new AlertDialogClickListener(dialog, kind));
            dialog.show();
        } catch (JSONException e) {
            Toast.makeText(activity, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays the detail answer's url with the platform player; the bottom bar shows the song. */
    public static void openPlayer(MusicNetEaseActivity activity, String result, HashMap params) {
        // playing changes only once the answer parses, so a failed answer keeps the previous song
        // there.
        openPlayer(activity, activity.binding, activity.player, activity.handler, activity.progress, result, () -> activity.playing = params);
    }

    /** Plays in the bottom bar of binding; onSong runs once the answer names a song. */
    static void openPlayer(Context activity, ActivityMusicNetEaseBinding binding, MediaPlayer player, Handler handler,
                           Runnable progress, String result, Runnable onSong) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            // Runs before the fields are read, so a missing name or url throws after playing has
            // already changed.
            onSong.run();
            binding.bottom.setVisibility(View.VISIBLE);
            binding.nameOne.setText(data.getString("name"));
            binding.nameTwo.setText(data.getString("artist"));
            // optString gives "" for a missing pic, so only the cover load fails instead of the
            // whole parse.
            Glide.with(activity).load(data.optString("pic")).into(binding.icon);
            binding.progressBar.setProgress(0);
            // The player must be idle before a new source, so it is reset even mid-song.
            player.reset();
            player.setDataSource(data.getString("url"));
            player.setOnPreparedListener(mp -> {
                mp.start();
                binding.play.setImageResource(android.R.drawable.ic_media_pause);
                // Removed before posting, so a second song never runs two progress loops at once.
                handler.removeCallbacks(progress);
                handler.post(progress);
            });
            player.prepareAsync();
        } catch (JSONException | IOException e) {
            Toast.makeText(activity, "播放失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The row's "more" button: play, details or download, picked in a dialog. */
    public static void showMoreMenu(MusicNetEaseActivity activity, View view, HashMap map, int position) {
        activity.moreItem = map;
        // Remembered for onDialogItemClick, which acts on this row once a choice is confirmed.
        activity.morePosition = position;
        showMoreMenu(activity, map, 2, new ActivityDismissListener(1, activity));
    }

    /** The menu's dialog listeners are of kind; the dismiss listener is the screen's own. */
    static void showMoreMenu(Context activity, HashMap map, int kind, DialogInterface.OnDismissListener dismiss) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setPositiveButton("确定", new ActivityDialogClickListener(kind, activity))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(new String[]{"播放", "歌曲详情", "下载"}, 0, new DialogClickListener(kind)).create();
        dialog.setTitle(String.valueOf(map.get("name")));
        dialog.setOnShowListener(new DialogShowListener(dialog, kind));
        dialog.setOnDismissListener(dismiss);
        dialog.show();
    }

    public static void onDialogDismiss(MusicNetEaseActivity activity, DialogInterface dialogInterface) {
        // Clears the row whenever its menu closes, by button or by cancel.
        activity.moreItem = null;
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked action runs on the row of the "more" button. */
    public static void onDialogItemClick(MusicNetEaseActivity activity, DialogInterface dialog, int which) {
        // The checked row decides, not which, since which is the button pressed.
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // 0 plays and 1 shows details; the flag is true only for 1.
        if (checked == 0 || checked == 1) {
            activity.request(activity.moreItem, new MusicDetailCallback(activity, checked == 1, activity.moreItem));
        } else if (checked == 2) {
            activity.request(activity.moreItem, new QualityDialogCallback(activity, activity.binding.coordinator));
        }
    }

    public static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The 500 ms loop is stopped before the release, so it never queries a released player.
        handler.removeCallbacks(progress);
        player.release();
    }
}
