package bundle;

import analytics.PlaybackEventListener;
import util.Invoker;

// Tells a listener a decoder was released: kind 1 the audio one, any other the video one.
public final class PlayerTask implements Invoker {
    public final PlayerMessage message;
    public final String decoderName;
    public final int kind;

    public PlayerTask(PlayerMessage message, String decoderName, int kind) {
        this.message = message;
        this.decoderName = decoderName;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        // Every kind but 1 goes to the video callback; listener must be a PlaybackEventListener or
        // the cast throws.
        if (kind == 1) {
            ((PlaybackEventListener) listener).onAudioDecoderReleased(message, decoderName);
        } else {
            ((PlaybackEventListener) listener).onVideoDecoderReleased(message, decoderName);
        }
    }
}
