package app.audio;

import android.media.AudioTrack;

import visit.OutputListener;

/**
 * Audio output owning one AudioTrack; listener is told when the track wants more data while playing.
 */
public class AudioOutput {
    /**
     * Null until assigned, so readers must check before using the track.
     */
    public AudioTrack audioTrack;
    public OutputListener listener;
    public boolean playing;
}
