package ordering;

import comparison.Comparison;

// Whether a list is sorted ascending; ASCENDING and DESCENDING order values that way.
public final class SortOrder {
    public static final Comparison ASCENDING = new Comparison(false);
    /**
     * Built from ASCENDING, which must be declared above, because static fields initialize in
     * order.
     */
    public static final Comparison DESCENDING = ASCENDING.reversed();

    public final boolean ascending;

    public SortOrder(boolean ascending) {
        this.ascending = ascending;
    }
}
