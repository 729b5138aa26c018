package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.adapter.MusicKgAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMusicKgBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.DownloadClickListener;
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
 * Kugou music search: the keyword and the quality picked go to the Kugou API (without n it lists the
 * songs, KgSearchCallback kind 2). A row asks its song (n = row + 1, KgSongListCallback) and plays it
 * in a dialog; the row's "more" asks it too (KgSearchCallback kind 1) for the quality dialog and the
 * download to the 音频 folder.
 */
public class MusicKgActivity_tmp extends BaseActivity<ActivityMusicKgBinding> {
    /**
     * qualityIndex indexes this array; at 0 the search sends quality=128.
     */
    private final String[] qualities = {"128", "320", "flac"};
    /**
     * Only set from a dropdown position, so it stays within qualities.
     */
    private int qualityIndex;
    public final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    public MusicKgAdapter adapter;
    /**
     * One player for the screen: reset before each song, released in onDestroy.
     */
    public final MediaPlayer player = new MediaPlayer();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new MusicKgClickListener(this, 1));
        binding.button1.setOnClickListener(new MusicKgClickListener(this, 0));
        binding.textInputEditText2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, qualities));
        // false sets the text without filtering the dropdown's list.
        binding.textInputEditText2.setText(qualities[qualityIndex], false);
        binding.textInputEditText2.setOnItemClickListener(new DropdownItemClickListener(this, 0));
        KgActivityHolder holder = new KgActivityHolder(this);
        // The row listener takes the holder, so owner can only be set after the holder exists.
        holder.owner = new MusicKgItemClickListener(holder);
        adapter = new MusicKgAdapter(list);
        adapter.setOnItemClickListener(holder.owner);
        // Rows and their "more" buttons reach the screen through the same holder.
        adapter.setOnMoreClickListener(holder);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    /** The search: an empty keyword is refused. */
    public static void onFirstButtonClick(MusicKgActivity_tmp activity, View view) {
        // Trimmed, so a keyword of only spaces counts as empty.
        String keyword = String.valueOf(activity.binding.textInputEditText1.getText()).trim();
        if (keyword.isEmpty()) {
            activity.binding.textInputLayout1.setError("请输入歌名或歌手");
            return;
        }
        activity.binding.textInputLayout1.setError(null);
        AppUtils.showLoading(activity);
        // The keyword is URL-encoded and num=50 asks for up to 50 songs; index 1, for example,
        // sends quality=320. The loading shown above closes in showResults or showError.
        android.support.v4.media.OutlinedHelpers.get("https://www.hhlqilongzhu.cn/api/dg_kugouSQ.php?type=json&quality=" + getQualities(activity)[getQualityIndex(activity)] + "&num=50&msg=" + AppUtils.encodeUrl(keyword), null, null)
                .enqueue(new KgSearchCallback(activity, null, 2));
    }

    /** The toolbar's back arrow. */
    public static void onSecondButtonClick(MusicKgActivity_tmp activity, View view) {
        activity.finish();
    }

    public static String[] getQualities(MusicKgActivity_tmp activity) {
        return activity.qualities;
    }

    public static int getQualityIndex(MusicKgActivity_tmp activity) {
        return activity.qualityIndex;
    }

    /** A quality picked in the dropdown. */
    public static void onListItemClick(MusicKgActivity_tmp activity, int position) {
        // The dropdown's rows come from qualities, so position is a valid index into it.
        activity.qualityIndex = position;
    }

    /** The player dialog closed: the song stops. */
    public static void onDialogDismiss(MusicKgActivity_tmp activity, DialogInterface dialogInterface) {
        // reset stops playback and clears the source; the player stays usable for the next song.
        activity.player.reset();
    }

    /** The search answer {data:[{title,singer}...]} becomes the rows. */
    public static void showResults(MusicKgActivity_tmp activity, String body) {
        AppUtils.loadingDialog.dismiss();
        // Gson maps numbers in the rows to Double. A body without a "data" array throws a runtime
        // exception, reported by KgSearchCallback as a search failure.
        ArrayList<HashMap<String, Object>> songs = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // Old rows are replaced, not appended to.
        activity.list.clear();
        activity.list.addAll(songs);
        activity.adapter.notifyDataSetChanged();
        // An empty answer clears the list as well as telling the user.
        if (songs.isEmpty()) {
            Toast.makeText(activity, "没有找到相关歌曲", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showError(MusicKgActivity_tmp activity, String message, Exception e) {
        AppUtils.loadingDialog.dismiss();
        // The exception's message is appended and reads "null" when it has none.
        Toast.makeText(activity, message + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** A song answer {title,singer,music_url,...} plays in a dialog; closing it stops the song. */
    public static void play(MusicKgActivity_tmp activity, String body) throws JSONException, IOException {
        JSONObject song = new JSONObject(body);
        // The player must be idle to take a new source, so it is reset even while a song plays.
        activity.player.reset();
        activity.player.setDataSource(song.getString("music_url"));
        // Playback starts only once the asynchronous prepare ends; prepareAsync keeps the UI
        // thread free.
        activity.player.setOnPreparedListener(MediaPlayer::start);
        activity.player.prepareAsync();
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(song.getString("title"))
                .setMessage("歌手：" + song.getString("singer") + "\n正在播放").setNegativeButton("关闭", null).create();
        dialog.setOnDismissListener(new ActivityDismissListener(0, activity));
        dialog.show();
    }

    /** A song answer offers its quality; "下载" saves it to the 音频 folder. */
    public static void showQuality(MusicKgActivity_tmp activity, String body) throws JSONException {
        JSONObject song = new JSONObject(body);
        // The file is named from the answer, e.g. title "A" and singer "B" give "A-B.mp3".
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setPositiveButton("下载", new DownloadClickListener(activity, song.getString("music_url"),
                        song.getString("title") + "-" + song.getString("singer") + ".mp3", activity.binding.getRoot()))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(new String[]{song.getString("quality")}, 0, new DialogClickListener(18)).create();
        dialog.setTitle("音质选择");
        dialog.setOnShowListener(new DialogShowListener(dialog, 14));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super; the player cannot be used afterwards.
        player.release();
    }
}
