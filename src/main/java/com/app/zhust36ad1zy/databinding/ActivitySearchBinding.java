package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_search layout (the app search: box, buttons, source list and the results page). Every view must exist, or bind throws.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final EditText edit;
  @NonNull
  public final MaterialButton search;
  @NonNull
  public final MaterialButton source;
  @NonNull
  public final RecyclerView switchList;

  /**
   * Private, so the only way in is bind or inflate.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull FrameLayout container, @NonNull EditText edit, @NonNull MaterialButton search, @NonNull MaterialButton source, @NonNull RecyclerView switchList) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.edit = edit;
    this.search = search;
    this.source = source;
    this.switchList = switchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. The addView below needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root cast runs before any find call. A root
    // that is not a LinearLayout fails with ClassCastException before any child is searched.
    return new ActivitySearchBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.back), ItemDownBinding.find(rootView, R.id.container), ItemDownBinding.find(rootView, R.id.edit), ItemDownBinding.find(rootView, R.id.search), ItemDownBinding.find(rootView, R.id.source), ItemDownBinding.find(rootView, R.id.switchList));
  }
}
