package androidx.constraintlayout.core.state;

import android.view.MenuItem;

import com.app.zhust36ad1zy.MainActivity;
import com.google.android.material.navigation.u641u645u636ufe9d_2;

/**
 * Lambdas R8 merged into one class; kind picks the body and activity is what it works on.
 */
public final class ufeddu628u640u642_2 implements u641u645u636ufe9d_2 {
    public final int kind;
    public final Object activity;

    public ufeddu628u640u642_2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Kind 0: the main screen's bottom navigation.
        return MainActivity.handleItemSelected((MainActivity) activity, item);
    }
}
