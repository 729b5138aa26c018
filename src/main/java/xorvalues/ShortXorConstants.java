package xorvalues;

public class ShortXorConstants {
    /**
     * A mutable static with no initializer, so it holds 0 until it is assigned.
     */
    public static int value;
}
