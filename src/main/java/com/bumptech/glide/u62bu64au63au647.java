package com.bumptech.glide;

import java.io.Closeable;
import java.io.IOException;

public final class u62bu64au63au647 {
    private u62bu64au63au647() {
    }

    // Closes the given object if there is one, ignoring a failure to close.
    public static void ﻝجﻭق(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
