package data;

import player.Bundleable;

// Colour data of a video: three settings (-1 when unknown) and the raw HDR data, or null.
public final class DataRecord implements Bundleable {
    public final int first;
    public final byte[] data;
    public final int second;
    public final int third;

    public DataRecord(int first, byte[] data, int second, int third) {
        this.first = first;
        this.data = data;
        this.second = second;
        this.third = third;
    }
}
