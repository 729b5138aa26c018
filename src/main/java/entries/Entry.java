package entries;

// An entry seen count times.
public class Entry {
    /**
     * Starts at 0; nothing here bounds the count or guards concurrent updates.
     */
    public int count;
}
