package collect;

import com.google.common.collect.ImmutableList;

public final class ImmutableLists {
    /**
     * One shared instance; adding to it throws UnsupportedOperationException.
     */
    public static final ImmutableList EMPTY = ImmutableList.of();

    private ImmutableLists() {
    }
}
