package analytics;

import events.EventInfo;
import listeners.ActivityClickListener;

/**
 * Listener of a player's analytics events; each event has a do-nothing default, so a listener
 * overrides only those it wants.
 */
public interface PlaybackEventListener {
    /**
     * Every method here is empty, so an event a listener does not override is dropped without
     * error.
     */
    default void onFirstFrameRendered(PlaybackEventTime eventTime, Object output) {
    }

    default void onVideoSizeUpdated(PlaybackEventTime eventTime, video.VideoDimensions size) {
    }

    default void onDecoderStatsUpdated(PlaybackEventTime eventTime, decoder.DecoderStats stats) {
    }

    default void onTracksUpdated(PlaybackEventTime eventTime, media.TrackSet tracks) {
    }

    default void onMetadataChanged(PlaybackEventTime eventTime, media.MetadataInfo metadata) {
    }

    default void onParametersChanged(PlaybackEventTime eventTime, media.PlaybackParams params) {
    }

    default void onCuesUpdated(PlaybackEventTime eventTime, text.CueList cues) {
    }

    /**
     * Takes the player and its batched events rather than a single event time.
     */
    default void onEventsReported(media.PlayerInstance player, events.PlaybackEvents events) {
    }

    /**
     * Unlike the other events, this takes an EventInfo rather than a PlaybackEventTime, so callers
     * must pass that type here.
     */
    default void onVideoEnabled(EventInfo eventTime, ActivityClickListener counters) {
    }

    default void onVideoDisabled(PlaybackEventTime eventTime, ActivityClickListener counters) {
    }

    default void onAudioDecoderReleased(PlaybackEventTime eventTime, String decoderName) {
    }

    default void onVideoDecoderReleased(PlaybackEventTime eventTime, String decoderName) {
    }

    default void onVideoCodecError(PlaybackEventTime eventTime, Exception error) {
    }

    default void onLoadError(PlaybackEventTime eventTime, source.LoadedMediaInfo mediaInfo, java.io.IOException error) {
    }
}
