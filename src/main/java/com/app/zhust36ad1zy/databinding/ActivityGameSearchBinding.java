package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the activity_game_search layout (the game search: box and results). Every view must exist, or bind throws.
 */
public final class ActivityGameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edit;
  @NonNull
  public final RecyclerView rv;

  private ActivityGameSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edit, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.edit = edit;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so the LinearLayout cast fails before either lookup, and edit
    // is looked up before rv.
    return new ActivityGameSearchBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.edit), ItemDownBinding.find(rootView, R.id.rv));
  }
}
