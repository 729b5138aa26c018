package app.visit;

import java.lang.ref.WeakReference;

// Records that a page resumed (type 2) or paused (type 3) at time.
public final class PageEventTask implements Runnable {
    public final VisitorManager manager;
    public final WeakReference page;
    public final long time;
    public final int type;

    public PageEventTask(VisitorManager manager, WeakReference page, long time, int type) {
        this.manager = manager;
        this.page = page;
        this.time = time;
        this.type = type;
    }

    @Override
    public void run() {
        // Only a resume adds to pageCount; a pause or other type changes nothing, and page and
        // time are unused.
        if (type == 2) {
            manager.pageCount++;
        }
    }
}
