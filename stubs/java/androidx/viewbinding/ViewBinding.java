// Stand-in for androidx.viewbinding:viewbinding (the interface every generated binding implements);
// the registry here does not serve that artifact.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
