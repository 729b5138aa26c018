package loader;

import java.io.IOException;

// A unit of work a loader runs on its own thread until it ends or is cancelled.
public interface Loadable {
    /**
     * Runs on the loader's own thread and may throw IOException.
     */
    void load() throws IOException;

    void cancel();
}
