package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_down layout (the download manager). Every view must exist, or bind throws.
 */
public final class ActivityDownBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final MaterialButton deleteAll;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final MaterialButton switchClose;

  private ActivityDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton deleteAll, @NonNull RecyclerView recyclerview, @NonNull MaterialButton switchClose) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.recyclerview = recyclerview;
    this.switchClose = switchClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the cast comes first: a root of the wrong class
    // fails before any find call. After that the ids are looked up in the order back, deleteAll,
    // recyclerview, switchClose.
    return new ActivityDownBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.back),
        ItemDownBinding.find(rootView, R.id.deleteAll), ItemDownBinding.find(rootView, R.id.recyclerview),
        ItemDownBinding.find(rootView, R.id.switchClose));
  }
}
