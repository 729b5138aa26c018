package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_first layout (the launcher screen).
 */
public final class ActivityFirstBinding implements ViewBinding {
  /**
   * This layout's root is a FrameLayout, unlike the LinearLayout roots of the other screens here.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MaterialButton hot;
  @NonNull
  public final MaterialButton materialbutton1;
  @NonNull
  public final MaterialButton open;
  @NonNull
  public final MaterialButton permission;
  @NonNull
  public final AppCompatTextView title;

  private ActivityFirstBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton hot,
      @NonNull MaterialButton materialbutton1, @NonNull MaterialButton open,
      @NonNull MaterialButton permission, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.hot = hot;
    this.materialbutton1 = materialbutton1;
    this.open = open;
    this.permission = permission;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind, not parent. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The order
    // is hot, materialbutton1, open, permission, title.
    missingId: {
      id = R.id.hot;
      MaterialButton hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }
      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }
      id = R.id.open;
      MaterialButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }
      id = R.id.permission;
      MaterialButton permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }
      id = R.id.title;
      // The view with id title must be an AppCompatTextView or a subclass of it; any other
      // TextView throws ClassCastException here.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of activity_first is not a FrameLayout.
      return new ActivityFirstBinding((FrameLayout) rootView, hot, materialbutton1, open, permission,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
