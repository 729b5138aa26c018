package com.bumptech.glide;

import java.io.Closeable;
import java.io.IOException;

public final class CloseHelpers {
    private CloseHelpers() {
    }

    // Closes the given object if there is one, ignoring a failure to close.
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
