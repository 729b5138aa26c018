/*
 * Reacts to a tap on a song row. It shows a loading indicator, then builds a search request from
 * the tapped position, the activity's chosen quality and its search text. The response goes to a
 * KgSongListCallback bound to the same owner.
 */
package com.app.zhust36ad1zy;

import android.view.View;

import com.app.zhust36ad1zy.adapter.KgMoreClickListener;
import com.app.zhust36ad1zy.base.OnItemClickListener;
import com.app.zhust36ad1zy.utils.AppUtils;

import java.util.HashMap;

public final class MusicKgItemClickListener implements OnItemClickListener, KgMoreClickListener {
    public final KgActivityHolder owner;

    public MusicKgItemClickListener(KgActivityHolder kgActivityHolder) {
        this.owner = kgActivityHolder;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        HashMap hashMap = (HashMap) item;
        MusicKgActivity_tmp activity = this.owner.activity;
        // The quality lookup below indexes getQualities with getQualityIndex, so an index outside
        // the array throws before any request is sent.
        AppUtils.showLoading(activity.context);

        // n is one-based, so row 0 requests n=1. The quality comes from the activity's current
        // selection, and msg is the search box text, URL-encoded.
        android.support.v4.media.OutlinedHelpers.get("https://www.hhlqilongzhu.cn/api/dg_kugouSQ.php?type=json&quality=" + MusicKgActivity_tmp.getQualities(activity)[MusicKgActivity_tmp.getQualityIndex(activity)] + "&num=50&n=" + (position + 1) + "&msg=" + AppUtils.encodeUrl(String.valueOf(activity.binding.textInputEditText1.getText())), null, null)
                .enqueue(new KgSongListCallback(this.owner));
    }
}
