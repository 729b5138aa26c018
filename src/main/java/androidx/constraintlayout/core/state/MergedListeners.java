package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.zhust36ad1zy.GameBrowserActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.base.OnItemClickListener;
import com.google.android.material.navigation.NavigationBarView;

import java.util.HashMap;

/**
 * Lambdas merged into one class; kind picks the body and target is what it works on.
 */
public final class MergedListeners implements NavigationBarView.OnItemSelectedListener, OnItemClickListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    /**
     * What target must hold depends on the method called: onNavigationItemSelected casts it to
     * MainActivity, the other two ignore it.
     */
    public MergedListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Kind 0: the main screen's bottom navigation.
        return MainActivity.handleItemSelected((MainActivity) target, item);
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Kind 11: a game card (the game list's or the game search's) opens the game's page.
        HashMap<?, ?> game = (HashMap<?, ?>) item;
        view.getContext().startActivity(new Intent(view.getContext(), GameBrowserActivity.class)
                .putExtra("url", String.valueOf(game.get("url"))).putExtra("image", String.valueOf(game.get("img"))));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 21: the bottom bar keeps clear of the navigation bar.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the bottom padding changes, and a repeat call replaces it rather than adding to it.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
