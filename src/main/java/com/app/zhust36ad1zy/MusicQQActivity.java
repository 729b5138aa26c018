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
import com.app.zhust36ad1zy.databinding.ActivityMusicNetEaseBinding;
import com.app.zhust36ad1zy.databinding.ActivityMusicQqBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.app.zhust36ad1zy.utils.QualityDialogCallback;
import com.app.zhust36ad1zy.utils.ResponseReader;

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
    /** The same views bound as the NetEase screen's (activity_music_qq is its layout), for its helpers. */
    private ActivityMusicNetEaseBinding views;
    public HashMap moreItem;
    public int morePosition;
    /** The row playing in the bottom bar. */
    public HashMap playing;
    public final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms for as long as it is not removed, so it runs until onDestroy
     * takes it off the handler. While paused or before the length is known it only reschedules,
     * and the duration check keeps the division from being by zero.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying() && player.getDuration() > 0) {
                // A worked value: 30000 ms played of 120000 ms gives 3000000 / 120000 = 25. The
                // product stays within int only for positions under 21474836 ms.
                binding.progressBar.setProgress(player.getCurrentPosition() * 100 / player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Has to come before any click can arrive, because search and playback pass views to the
        // shared MusicNetEaseActivity helpers.
        views = ActivityMusicNetEaseBinding.bind(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("QQ音乐");
        binding.ctl.setSubtitle("搜索歌曲，在线试听与下载");
        binding.subtitle.setText("点击歌曲播放，点击右侧按钮查看详情或下载");
        binding.toolbar.setNavigationOnClickListener(new MusicQqActivityClickListener(this, 0));
        binding.textInputEditText2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, QUALITIES));
        // Passing false sets the text without filtering the dropdown, so the first quality, "128",
        // is what goes out until another is picked.
        binding.textInputEditText2.setText(QUALITIES[0], false);
        adapter = new MusicQQAdapter(list);
        // A plain row tap plays. The row becomes playing only through the callback given to
        // openPlayer, not at the tap.
        adapter.setOnItemClickListener((view, position, item) -> request((HashMap) item, new DetailReader(this, false, (HashMap) item)));
        adapter.setOnMoreClickListener(new QqMoreClickHolder(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.fab.setOnClickListener(new MusicQqActivityClickListener(this, 1));
        binding.playCard.setOnClickListener(new MusicQqActivityClickListener(this, 2));
        binding.downCard.setOnClickListener(new MusicQqActivityClickListener(this, 3));
    }

    /** Asks the detail of a row at the chosen quality; the reader handles the answer. */
    private void request(HashMap map, ResponseReader reader) {
        // The quality is read from the dropdown at request time, so a new pick applies to the next
        // request, not to one already sent.
        MusicNetEaseActivity.request(context, getString(R.string.qq_detail_url), map, "quality", String.valueOf(binding.textInputEditText2.getText()), reader);
    }

    public static void onFirstViewClick(MusicQQActivity activity, View view) {
        activity.finish();
    }

    public static void onSecondViewClick(MusicQQActivity activity, View view) {
        MusicNetEaseActivity.search(activity, activity.views, activity.getString(R.string.qq_search_url), activity.list, activity.adapter);
    }

    public static void onThirdViewClick(MusicQQActivity activity, View view) {
        MusicNetEaseActivity.togglePlay(activity.player, activity.binding.play);
    }

    public static void onFourthViewClick(MusicQQActivity activity, View view) {
        // Downloads the bottom bar's row at the quality shown now, through the same quality dialog
        // as the "more" menu.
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
            // Dismissed on both outcomes, so the loading dialog never outlives the request.
            AppUtils.loadingDialog.dismiss();
            if (showDetail) MusicNetEaseActivity.openDetail(activity, (String) o, 4);
            else MusicNetEaseActivity.openPlayer(activity, activity.views, activity.player, activity.handler, activity.progress, (String) o, () -> activity.playing = params);
        }

        @Override
        public void onFailure(Exception e) {
            AppUtils.loadingDialog.dismiss();
            Toast.makeText(activity, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The row's "more" button: play, details or download, picked in a dialog. */
    public static void showMoreMenu(MusicQQActivity activity, View view, HashMap map, int position) {
        // Kept so the dialog's item click can act on this row after the menu has closed over the
        // list.
        activity.moreItem = map;
        activity.morePosition = position;
        MusicNetEaseActivity.showMoreMenu(activity, map, 3, new ActivityDismissListener(2, activity));
    }

    public static void onDialogDismiss(MusicQQActivity activity, DialogInterface dialogInterface) {
        // Only moreItem is cleared. morePosition keeps the last row's index.
        activity.moreItem = null;
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The checked action runs on the row of the "more" button. */
    public static void onDialogItemClick(MusicQQActivity activity, DialogInterface dialog, int which) {
        // The list's checked row decides, not which. With nothing checked the result is -1 and no
        // branch runs.
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked == 0 || checked == 1) {
            // 0 plays the row, 1 opens its detail page. Both read the same detail answer.
            activity.request(activity.moreItem, new DetailReader(activity, checked == 1, activity.moreItem));
        } else if (checked == 2) {
            // 2 is download, sent at the quality shown in the dropdown.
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
        // Ends the progress loop before release, since a later run would call isPlaying on a
        // released player.
        handler.removeCallbacks(progress);
        player.release();
    }
}
