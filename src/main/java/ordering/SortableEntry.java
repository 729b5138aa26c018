package ordering;

import comparison.ComparatorDefaults;

// An entry sorted first by being pinned, then by its position and title.
public class SortableEntry {
    public boolean pinned;
    public boolean hidden;
    public Integer position;
    public String title;
    public SortOrder sortOrder;

    // Pinned entries come after unpinned ones; then lower positions first.
    public static int compareEntries(SortableEntry a, SortableEntry b) {
        // Only pinned and position are compared; hidden, title and sortOrder take no part here.
        return ComparatorDefaults.START.then(a.pinned, b.pinned, SortOrder.ASCENDING)
                .then(a.position, b.position, SortOrder.ASCENDING).build();
    }
}
