package source;

import media.StreamFormat;

// A group of tracks of the same content: length tracks with their formats.
public class StreamGroup {
    public final int length;
    public final StreamFormat[] formats;

    public StreamGroup(StreamFormat... formats) {
        this.formats = formats;
        // length is fixed from the array at construction; the varargs array is stored as passed,
        // not copied.
        this.length = formats.length;
    }
}
