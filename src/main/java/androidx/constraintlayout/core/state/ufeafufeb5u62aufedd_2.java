package androidx.constraintlayout.core.state;

import analytics.PlaybackEventListener;
import bundle.PlayerMessage;
import util.Invoker;

// Analytics event picked by kind; 25 tells a listener the video codec failed.
public final class ufeafufeb5u62aufedd_2 implements Invoker {
    public final PlayerMessage message;
    public final Exception error;
    public final int kind;

    public ufeafufeb5u62aufedd_2(PlayerMessage message, Exception error, int kind) {
        this.message = message;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onVideoCodecError(message, error);
    }
}
