/*
 * Receives MediaCodec's callback for each rendered output frame and hands it to the RenderSession
 * it was built with. Below SDK 30, it posts the timestamp at the front of the session handler's
 * queue. From SDK 30 on, it works directly on the session's player, but only while that session is
 * still the player's current one. There, Long.MAX_VALUE marks end of stream. Any other timestamp
 * updates the format, size and counters and reports the frame, and a PlayerException is stored in
 * pendingError instead of propagating.
 */
package app.player;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import player.PlayerException;
import app.tasks.Player;
import app.tasks.RenderSession;
import util.BuildInfo;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final RenderTarget target;
    public final RenderSession owner;
    /**
     * Set once in the constructor; onFrameRendered only compares it with 0.
     */
    public final int kind;

    public FrameRenderListener(RenderTarget target, RenderSession session, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = session;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // both kinds of target handle a rendered frame the same way
        switch (this.kind) {
            case 0:
                {
                    RenderSession session = this.owner;
                    if (BuildInfo.SDK_INT < 30) {
                        // To rebuild the timestamp, mask arg2 with 0xFFFFFFFFL before OR-ing it
                        // with arg1 shifted left by 32, because the low half can be negative. For
                        // example, 3,000,000,000 µs gives arg1 0 and arg2 -1,294,967,296.
                        Handler handler = session.handler;
                        // timestamp passed as its high and low 32-bit halves
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    } else {
                        Player player = session.player;
                        // The identity check skips callbacks from a session that is no longer
                        // player.session.
                        if (session == player.session) {
                            // Long.MAX_VALUE only sets endOfStream and skips every per-frame step.
                            if (presentationTimeUs == Long.MAX_VALUE) {
                                player.endOfStream = true;
                            } else {
                                // If any step throws PlayerException, the later steps are skipped
                                // for this frame, and pendingError is overwritten with the new
                                // exception.
                                try {
                                    player.applyFormatForTime(presentationTimeUs);
                                    player.updateSize();
                                    player.counters.renderedCount++;
                                    player.notifyFrameRendered();
                                    player.onFrameProcessed(presentationTimeUs);
                                } catch (PlayerException e) {
                                    player.pendingError = e;
                                }
                            }
                        }
                    }
                    return;
                }
            // Any kind other than 0, including negative values, runs here.
            default:
                {
                    RenderSession session = this.owner;
                    if (BuildInfo.SDK_INT < 30) {
                        Handler handler = session.handler;
                        // timestamp passed as its high and low 32-bit halves
                        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    } else {
                        Player player = session.player;
                        if (session == player.session) {
                            if (presentationTimeUs == Long.MAX_VALUE) {
                                player.endOfStream = true;
                            } else {
                                try {
                                    player.applyFormatForTime(presentationTimeUs);
                                    player.updateSize();
                                    player.counters.renderedCount++;
                                    player.notifyFrameRendered();
                                    player.onFrameProcessed(presentationTimeUs);
                                } catch (PlayerException e) {
                                    player.pendingError = e;
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
