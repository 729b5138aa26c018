package data;

import player.Bundleable;

// Colour data of a video: three settings (-1 when unknown) and the raw HDR data, or null.
public final class DataRecord implements Bundleable {
    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;

    public DataRecord(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        // The array is stored as given, not copied; later changes to it show through here.
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
