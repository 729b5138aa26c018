package ordering;

// An item ranked against others of its kind.
public interface RankedItem extends Comparable {
    /**
     * Extends raw Comparable, so compareTo takes Object and any cast in it is unchecked.
     */
    int compareItem(RankedItem other);
}
