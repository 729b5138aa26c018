package ordering;

// An entry compared with the first entry of another list.
public interface ListEntry {
    int compareEntry(ListEntry other);
}
