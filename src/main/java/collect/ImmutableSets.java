package collect;

import com.google.common.collect.ImmutableSet;

public final class ImmutableSets {
    /**
     * One shared instance; adding to it throws UnsupportedOperationException.
     */
    public static final ImmutableSet EMPTY = ImmutableSet.of();

    private ImmutableSets() {
    }
}
