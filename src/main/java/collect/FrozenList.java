package collect;

import java.util.AbstractList;

// A list that cannot be changed, over the first size items of an array.
public final class FrozenList extends AbstractList {
    /**
     * Not copied; later writes to the array show through the list.
     */
    private final Object[] items;
    private final int size;

    public FrozenList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Bounds come from size, not items.length, so slots past size stay hidden.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
