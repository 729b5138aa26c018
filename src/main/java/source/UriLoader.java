package source;

import android.net.Uri;

// Loads a playlist from a URI; loading while a load is pending.
public abstract class UriLoader {
    /**
     * Marks a pending load; nothing in this class sets or clears it, so subclasses keep it
     * current.
     */
    public boolean loading;

    public abstract void load(Uri uri);
}
