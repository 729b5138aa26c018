package app.chunks;

public class ChunkKeys {
    /**
     * Mutable static int shared by all callers; starts at 0.
     */
    public static int seed;
}
