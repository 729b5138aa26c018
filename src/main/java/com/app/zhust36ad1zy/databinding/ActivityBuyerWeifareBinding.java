package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_buyer_weifare layout (the buyer-show picture, its bar and its refresh and download buttons).
 */
public final class ActivityBuyerWeifareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final ImageView img;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final MaterialButton button2;

  /**
   * The constructor is private, so bind is the only way to build one, and every view has passed a
   * null check before it arrives.
   */
  private ActivityBuyerWeifareBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView img, @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.img = img;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind, not parent. If
   * attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityBuyerWeifareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buyer_weifare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerWeifareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found, checked in
    // the order toolbar, img, button1, button2.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      // This cast runs only after all four views are found. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityBuyerWeifareBinding((LinearLayout) rootView, toolbar, img, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
