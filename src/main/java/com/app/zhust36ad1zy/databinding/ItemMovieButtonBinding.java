package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the item_movie_button layout (a tab button). Every view must exist, or bind throws.
 */
public final class ItemMovieButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView name;

  private ItemMovieButtonBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_movie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieButtonBinding bind(@NonNull View rootView) {
    // The root is itself the TextView, so rootView and name are the same object and nothing is
    // looked up. Any other root type throws ClassCastException.
    return new ItemMovieButtonBinding((TextView) rootView, (TextView) rootView);
  }
}
