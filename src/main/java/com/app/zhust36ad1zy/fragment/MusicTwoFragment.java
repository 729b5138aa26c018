package com.app.zhust36ad1zy.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/** Audio player page. Only what the sheet's dismiss listener calls is here. */
public class MusicTwoFragment extends Fragment {
    public final MediaPlayer player = new MediaPlayer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable;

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
