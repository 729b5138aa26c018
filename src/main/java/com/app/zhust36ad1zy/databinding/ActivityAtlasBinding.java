package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the activity_atlas layout (the atlas screen: sniffed image list and its button).
 */
public final class ActivityAtlasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final RecyclerView rv;

  private ActivityAtlasBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fab = fab;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      return new ActivityAtlasBinding((CoordinatorLayout) rootView, fab, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
