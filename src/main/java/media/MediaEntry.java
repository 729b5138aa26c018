package media;

// One item of a playlist.
public class MediaEntry {
}
