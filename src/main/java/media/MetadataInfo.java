package media;

// Metadata of the media being played.
public class MetadataInfo {
}
