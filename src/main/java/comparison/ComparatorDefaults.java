package comparison;

public final class ComparatorDefaults {
    // A chain with no step taken yet.
    public static final ComparatorFactory START = new ComparatorFactory(0);

    /**
     * No instances; START is the one shared starting chain.
     */
    private ComparatorDefaults() {
    }
}
