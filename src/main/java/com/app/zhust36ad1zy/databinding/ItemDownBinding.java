package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds the item_down layout (one row of the download list). Every view must exist, or bind throws.
 */
public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final MaterialCardView cardview;
  @NonNull
  public final TextView fileSize;
  @NonNull
  public final MaterialCardView iconCard;
  @NonNull
  public final ImageView imageview1;
  @NonNull
  public final TextView name;
  @NonNull
  public final LinearProgressIndicator progressBar;
  @NonNull
  public final TextView speed;

  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull TextView fileSize, @NonNull MaterialCardView iconCard, @NonNull ImageView imageview1,
      @NonNull TextView name, @NonNull LinearProgressIndicator progressBar, @NonNull TextView speed) {
    this.rootView = rootView;
    this.button = button;
    // cardview is the root card itself, not a separate child, so the constructor takes no argument
    // for it and both fields hold the same object.
    this.cardview = rootView;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this order is the one
    // reported. A root that is not a MaterialCardView throws ClassCastException.
    return new ItemDownBinding((MaterialCardView) rootView, find(rootView, R.id.button),
        find(rootView, R.id.file_size), find(rootView, R.id.iconCard), find(rootView, R.id.imageview1),
        find(rootView, R.id.name), find(rootView, R.id.progressBar), find(rootView, R.id.speed));
  }

  /**
   * Shared by the other bindings in this package. The return type is unchecked, so a view of the
   * wrong type under id throws ClassCastException at the caller's assignment, not here.
   */
  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Throws rather than returning null, so every @NonNull field of a binding is filled.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
