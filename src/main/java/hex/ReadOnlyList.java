package hex;

import java.util.AbstractList;

// A list that cannot be changed; its size comes from getSize().
public abstract class ReadOnlyList extends AbstractList {
    public abstract int getSize();

    /**
     * Final, so a subclass sets the size only via getSize(); add and set keep AbstractList's
     * UnsupportedOperationException.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
