package com.app.music2.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.music2.activity.Music2Activity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.SearchAppCallback;
import com.app.zhust36ad1zy.adapter.MusicOneAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentMusicTwoBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.google.gson.reflect.TypeToken;

import android.support.v4.media.OutlinedHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import config.ConfigurableCallback;
import jsonutils.GsonUtils;

/**
 * A playlist's songs ({"data": [{SONGNAME, ARTIST, URL}]}), a page at a time: a pull reloads page
 * 1 (SearchAppCallback kind 1), the footer appends the next (kind 2). A tapped song opens its sheet.
 */
public class Music2ListFragment extends BaseFragment<FragmentMusicTwoBinding> {
    public final ArrayList<HashMap<String, Object>> songs = new ArrayList<>();
    /**
     * The playlist fetched before openPlaylist sets another one.
     */
    public String playlistId = "1";
    /**
     * The last page shown; load-more asks for the page after it.
     */
    public int page;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        MusicOneAdapter adapter = new MusicOneAdapter(songs);
        adapter.setOnItemClickListener((view, position, item) ->
                Music2Activity.showSongSheet((Music2Activity) context, (HashMap<String, Object>) item));
        binding.rv.setAdapter(adapter);
        binding.getRoot().setOnRefreshListener(layout -> load(1));
        // Asks for the page after the last one shown.
        binding.getRoot().setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    public void lazyLoad() {
        load(1);
    }

    public void load(int page) {
        AppUtils.showLoading(context);
        // Page 1 replaces the list (kind 1); any later page is appended (kind 2).
        OutlinedHelpers.get(getString(R.string.music2_list_url) + "?id=" + playlistId + "&page=" + page, null, null)
                .enqueue(new SearchAppCallback(page, page > 1 ? 2 : 1, this));
    }

    /** A list body handed over: shown in place of the list. */
    public static void handleListResult(Music2ListFragment fragment, String result, ConfigurableCallback callback) {
        // A handed-over body always replaces the list.
        onListLoaded(fragment, result, false);
    }

    /** more is true for a page after the first, which is appended. */
    public static void onListLoaded(Music2ListFragment fragment, String body, boolean more) {
        // Dismissed before parsing, so a body that fails to parse still closes the loading.
        AppUtils.dismissProgress();
        HashMap<String, Object> map = GsonUtils.getGson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // data is round-tripped through JSON to get typed rows, so it must hold a list.
        ArrayList<HashMap<String, Object>> rows = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(map.get("data")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // Counts up from the stored page rather than the requested one: after page 2, more gives
        // 3. A reload resets it to 1.
        fragment.page = more ? fragment.page + 1 : 1;
        if (!more) {
            fragment.songs.clear();
            // A reload turns load-more back on after an earlier empty page ended it.
            fragment.binding.getRoot().setNoMoreData(false);
        }
        fragment.songs.addAll(rows);
        fragment.binding.rv.getAdapter().notifyDataSetChanged();
        fragment.binding.getRoot().finishRefresh(true);
        // An empty page ends paging, and the footer then shows that there is no more data.
        if (rows.isEmpty()) {
            fragment.binding.getRoot().finishLoadMoreWithNoMoreData();
        } else {
            fragment.binding.getRoot().finishLoadMore(true);
        }
    }

    public static void onListLoadFailed(Music2ListFragment fragment) {
        AppUtils.dismissProgress();
        // Both are ended, because either a pull or load-more may have started the failed load.
        fragment.binding.getRoot().finishRefresh(false);
        fragment.binding.getRoot().finishLoadMore(false);
        Toast.makeText(fragment.context, R.string.i11_load_failed, Toast.LENGTH_SHORT).show();
    }
}
