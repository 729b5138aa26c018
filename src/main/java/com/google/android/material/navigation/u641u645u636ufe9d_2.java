package com.google.android.material.navigation;

/**
 * The navigation view's item-selected listener (NavigationBarView.OnItemSelectedListener).
 */
public interface u641u645u636ufe9d_2 extends NavigationBarView.OnItemSelectedListener {
}
