package zeta;

public class SeedKeys {
    /**
     * Shared mutable static; every reader sees 0 until some code sets it.
     */
    public static int KEY;
}
