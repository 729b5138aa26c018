package media;

// The tracks of the media being played.
public class TrackSet {
}
