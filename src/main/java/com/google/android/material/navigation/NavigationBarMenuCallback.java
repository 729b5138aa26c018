package com.google.android.material.navigation;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.app.zhust36ad1zy.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Routes bottom-navigation menu clicks to the navigation view's selected listener.
 */
public final class NavigationBarMenuCallback implements MenuBuilder.Callback
{
    public final BottomNavigationView navigationView;

    /**
     * The view's item-selected listener; material keeps its own field private, so the owner sets
     * it here.
     */
    public NavigationBarView.OnItemSelectedListener selectedListener;

    /**
     * Menu mode changes need no handling here.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder)
    {
    }

    /**
     * The menu gets the negation of handleItemSelected's result, not that result itself.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem)
    {
        // Read once into a local, so the null check and the cast see the same listener.
        NavigationBarView.OnItemSelectedListener selectedListener =
                this.selectedListener;
        // Returns false when no listener is set. The cast throws ClassCastException if the
        // listener is any other type.
        return (selectedListener != null) &&
                !MainActivity.handleItemSelected((MainActivity) ((androidx.constraintlayout.core.state.MergedListeners) selectedListener).target, menuItem);
    }

    public NavigationBarMenuCallback(BottomNavigationView bottomNavigationView)
    {
        // The view is stored once here and read on every click.
        navigationView = bottomNavigationView;
    }
}
