package com.app.zhust36ad1zy.fragment;

import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;

public final class GameCallbacks implements itemevents.ItemEventListener, itemevents.ItemChangeListener {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    /**
     * The binding is passed along with every event so the helpers can update the views.
     */
    public GameCallbacks(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onItemSelected(listitem.ListItem item) {
        // Selection and removal both act on the same fragment and binding.
        GameFragment.selectGame(fragment, binding, item);
    }

    @Override
    public void onItemRemoved(listitem.ListItem item) {
        GameFragment.removeGame(fragment, binding, item);
    }
}
