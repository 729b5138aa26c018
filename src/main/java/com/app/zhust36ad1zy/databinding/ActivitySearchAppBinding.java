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
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the activity_search_app layout (the folder search: keyword box and result list).
 */
public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final EditText searchText;
  @NonNull
  public final RecyclerView rv;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private ActivitySearchAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText searchText, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchText = searchText;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. On a null, id still holds the id that failed, and the
    // rest are skipped.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchAppBinding((LinearLayout) rootView, toolbar, searchText, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
