package media;

// Speed and pitch of playback.
public class PlaybackParams {
}
