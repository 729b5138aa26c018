package collect;

import java.util.Collections;
import java.util.Iterator;

// An iterator over a frozen list.
public final class FrozenListIterator {
    public final Iterator iterator;

    public FrozenListIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    /**
     * Each call makes a new wrapper; hasNext is always false.
     */
    public static FrozenListIterator empty() {
        return new FrozenListIterator(Collections.emptyIterator());
    }
}
