package com.app.zhust36ad1zy.fragment;

import android.widget.Toast;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.utils.ResponseReader;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import jsonutils.GsonUtils;

/** A song's play link ({"url": ...}) for a MusicTwoFragment: plays it in the fragment's sheet. */
public final class MusicTwoCallback extends ResponseReader {
    public final MusicTwoFragment fragment;
    public final HashMap<String, Object> song;

    public MusicTwoCallback(MusicTwoFragment fragment, HashMap<String, Object> song) {
        super(1);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onResult(Object result) {
        HashMap<String, Object> map = GsonUtils.getGson().fromJson((String) result,
                new TypeToken<HashMap<String, Object>>() {
                }.getType());
        PlayerCallback callback = new PlayerCallback(this, fragment.sheet);
        // Clears earlier seek listeners, so only the one bound to this song's callback acts on the
        // slider.
        fragment.sheet.binding.slider.clearOnSliderTouchListeners();
        fragment.sheet.binding.slider.addOnSliderTouchListener(new SliderSeekListener(callback, fragment.player, 1));
        // The link comes from this answer's "url", the title from the row that was asked for.
        fragment.sheet.play(song.get("SONGNAME") + " - " + song.get("ARTIST"), String.valueOf(map.get("url")), callback);
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(fragment.context, R.string.i11_load_failed, Toast.LENGTH_SHORT).show();
    }
}
