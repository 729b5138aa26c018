package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_lanzou_folder: a toolbar over the container that holds the folder's list.
 */
public final class ActivityLanzouFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLanzouFolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityLanzouFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lanzou_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzouFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup below names R.id.container directly, but the error path reads only id. This
      // assignment also makes id definitely assigned, without which the read after the block would
      // not compile.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // Without this, a missing toolbar would be reported under the container's name.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_lanzou_folder is not a
      // LinearLayout.
      return new ActivityLanzouFolderBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
