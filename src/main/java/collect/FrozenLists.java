package collect;

public final class FrozenLists {
    /**
     * One shared instance; an empty iterator has no state to change.
     */
    public static final FrozenListIterator EMPTY_ITERATOR = FrozenListIterator.empty();

    private FrozenLists() {
    }

    // The first size items of items as a list; the array is not copied.
    public static FrozenList asFrozenList(int size, Object[] items) {
        return new FrozenList(items, size);
    }
}
