package com.app.zhust36ad1zy;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.adapter.MusicQQAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMusicQqBinding;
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
 * QQ music search: the keyword goes to the search address (setting qq_search_url) and the songs
 * show through MusicQQAdapter. A row plays its song in the bottom bar; its "more" button offers
 * play, details and download, each asking the detail address (qq_detail_url) with the quality
 * shown in the dropdown. Download goes through the quality dialog to the 音频 folder. The toolbar,
 * search, play and download views click through MusicQqActivityClickListener 0 to 3.
 */
public class MusicQQActivity extends BaseActivity<ActivityMusicQqBinding> {
    /** The qualities of the dropdown; the one shown is sent as the detail's quality. */
    private static final String[] QUALITIES = {"128", "320", "flac"};
    public final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    public MusicQQAdapter adapter;
    public HashMap moreItem;
    public int morePosition;
    /** The row playing in the bottom bar. */
    public HashMap playing;
    public final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying() && player.getDuration() > 0) {
                binding.progressBar.setProgress(player.getCurrentPosition() * 100 / player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("QQ音乐");
        binding.ctl.setSubtitle("搜索歌曲，在线试听与下载");
        binding.subtitle.setText("点击歌曲播放，点击右侧按钮查看详情或下载");
        binding.toolbar.setNavigationOnClickListener(new MusicQqActivityClickListener(this, 0));
        binding.textInputEditText2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, QUALITIES));
        binding.textInputEditText2.setText(QUALITIES[0], false);
        adapter = new MusicQQAdapter(list);
        adapter.setOnItemClickListener((view, position, item) -> request((HashMap) item, new DetailReader(this, false, (HashMap) item)));
        adapter.setOnMoreClickListener(new QqMoreClickHolder(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.fab.setOnClickListener(new MusicQqActivityClickListener(this, 1));
        binding.playCard.setOnClickListener(new MusicQqActivityClickListener(this, 2));
        binding.downCard.setOnClickListener(new MusicQqActivityClickListener(this, 3));
    }

    /** An empty keyword is refused; a failed or empty answer says so and keeps the list. */
    private void search() {
        String keyword = String.valueOf(binding.textInputEditText1.getText()).trim();
        if (keyword.isEmpty()) {
            binding.textInputLayout1.setError("请输入歌名或歌手");
            return;
        }
        binding.textInputLayout1.setError(null);
        AppUtils.showLoading(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keyword);
        android.support.v4.media.ufed5ufe8fufeadufe8e_2.ﺩذحﺽ(getString(R.string.qq_search_url), params, null).enqueue(new ResponseReader(1) {
            @Override
            public void onSuccess(Object o) {
                AppUtils.loadingDialog.dismiss();
                try {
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
        AppUtils.showLoading(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(map.get("id")));
        params.put("quality", String.valueOf(binding.textInputEditText2.getText()));
        android.support.v4.media.ufed5ufe8fufeadufe8e_2.ﺩذحﺽ(getString(R.string.qq_detail_url), params, null).enqueue(reader);
    }

    private void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
            binding.play.setImageResource(android.R.drawable.ic_media_play);
        } else {
            player.start();
            binding.play.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public static void onFirstViewClick(MusicQQActivity activity, View view) {
        activity.finish();
    }

    public static void onSecondViewClick(MusicQQActivity activity, View view) {
        activity.search();
    }

    public static void onThirdViewClick(MusicQQActivity activity, View view) {
        activity.togglePlay();
    }

    public static void onFourthViewClick(MusicQQActivity activity, View view) {
        activity.request(activity.playing, new QualityDialogCallback(activity, activity.binding.coordinator));
    }

    /** The detail answer for the detail dialog (showDetail) or the player. */
    private static final class DetailReader extends ResponseReader {
        private final MusicQQActivity activity;
        private final boolean showDetail;
        private final HashMap params;

        DetailReader(MusicQQActivity activity, boolean showDetail, HashMap params) {
            super(1);
            this.activity = activity;
            this.showDetail = showDetail;
            this.params = params;
        }

        @Override
        public void onSuccess(Object o) {
            AppUtils.loadingDialog.dismiss();
            if (showDetail) openDetail(activity, (String) o, params);
            else openPlayer(activity, (String) o, params);
        }

        @Override
        public void onFailure(Exception e) {
            AppUtils.loadingDialog.dismiss();
            Toast.makeText(activity, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The detail answer {data:{url,name,artist,album,quality,size,pic}} in a dialog. */
    public static void openDetail(MusicQQActivity activity, String result, HashMap params) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            MaterialButton close = new MaterialButton(activity);
            close.setText("关闭");
            AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(data.getString("name"))
                    .setMessage("歌手：" + data.getString("artist") + "\n专辑：" + data.getString("album")
                            + "\n音质：" + data.getString("quality") + "\n大小：" + data.getString("size"))
                    .setView(close).create();
            close.setOnClickListener(new AlertDialogClickListener(dialog, 4));
            dialog.show();
        } catch (JSONException e) {
            Toast.makeText(activity, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays the detail answer's url with the platform player; the bottom bar shows the song. */
    public static void openPlayer(MusicQQActivity activity, String result, HashMap params) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            ActivityMusicQqBinding binding = activity.binding;
            activity.playing = params;
            binding.bottom.setVisibility(View.VISIBLE);
            binding.nameOne.setText(data.getString("name"));
            binding.nameTwo.setText(data.getString("artist"));
            Glide.with(activity).load(data.optString("pic")).into(binding.icon);
            binding.progressBar.setProgress(0);
            activity.player.reset();
            activity.player.setDataSource(data.getString("url"));
            activity.player.setOnPreparedListener(mp -> {
                mp.start();
                binding.play.setImageResource(android.R.drawable.ic_media_pause);
                activity.handler.removeCallbacks(activity.progress);
                activity.handler.post(activity.progress);
            });
            activity.player.prepareAsync();
        } catch (JSONException | IOException e) {
            Toast.makeText(activity, "播放失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The row's "more" button: play, details or download, picked in a dialog. */
    public static void showMoreMenu(MusicQQActivity activity, View view, HashMap map, int position) {
        activity.moreItem = map;
        activity.morePosition = position;
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setPositiveButton("确定", new ActivityDialogClickListener(3, activity))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(new String[]{"播放", "歌曲详情", "下载"}, 0, new DialogClickListener(3)).create();
        dialog.setTitle(String.valueOf(map.get("name")));
        dialog.setOnShowListener(new DialogShowListener(dialog, 3));
        dialog.setOnDismissListener(new ActivityDismissListener(2, activity));
        dialog.show();
    }

    public static void onDialogDismiss(MusicQQActivity activity, DialogInterface dialogInterface) {
        activity.moreItem = null;
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked action runs on the row of the "more" button. */
    public static void onDialogItemClick(MusicQQActivity activity, DialogInterface dialog, int which) {
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked == 0 || checked == 1) {
            activity.request(activity.moreItem, new DetailReader(activity, checked == 1, activity.moreItem));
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
        handler.removeCallbacks(progress);
        player.release();
    }
}
