package androidx.constraintlayout.core.state;

import analytics.PlaybackEventListener;
import bundle.PlayerMessage;
import util.Invoker;

import android.view.View;

import com.app.zhust36ad1zy.base.OnItemClickListener;

// Analytics event picked by kind; 25 tells a listener the video codec failed. Kind 13 is the row
// listener the wallpaper, vxat and Huluxia lists share: a tap does nothing.
public final class MergedEvents implements Invoker, OnItemClickListener {
    public final PlayerMessage message;
    public final Exception error;
    public final int kind;

    public MergedEvents(PlayerMessage message, Exception error, int kind) {
        this.message = message;
        this.error = error;
        this.kind = kind;
    }

    /**
     * Leaves message and error null; invoke would pass those nulls to the listener.
     */
    public MergedEvents(int kind) {
        this(null, null, kind);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }

    /**
     * Runs the same body for every kind; listener must be a PlaybackEventListener or the cast
     * throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onVideoCodecError(message, error);
    }
}
