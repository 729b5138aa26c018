package decoders;

public class XorKeysG {
    /**
     * XorStringTable.keyMask reads this on each call, so changes take effect at once.
     */
    public static int mask;
}
