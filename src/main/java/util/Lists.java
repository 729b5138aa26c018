package util;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;

import java.util.List;

import source.ActivityHandler;

public final class Lists {
    private Lists() {
    }

    // Rebuilds each Bundle of the list with creator, in order.
    public static ImmutableList convert(ActivityHandler creator, List bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(creator.fromBundle((Bundle) bundle));
        }
        return builder.build();
    }

    /**
     * Same as the overload above, but for a Bundleable.Creator; the casts and null rules are
     * identical.
     */
    public static ImmutableList convert(Bundleable.Creator creator, List bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(creator.fromBundle((Bundle) bundle));
        }
        return builder.build();
    }
}
