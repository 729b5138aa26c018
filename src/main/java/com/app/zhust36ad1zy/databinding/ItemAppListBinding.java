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
import com.haozhang.lib.SlantedTextView;

/**
 * Binds item_app_list, one app or folder row of the cloud-disk and JSON catalogue lists.
 */
public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull TextView content,
      @NonNull ImageView imageview1, @NonNull MaterialButton materialbutton1,
      @NonNull TextView name, @NonNull TextView size, @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.content = content;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first missing view
    // and the message names it. Views are checked in this order: content, imageview1,
    // materialbutton1, name, size, st.
    missingId: {
      id = R.id.content;
      // R.id.content is the same value just stored in id.
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, R.id.materialbutton1);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        break missingId;
      }

      id = R.id.st;
      // st must be declared as a SlantedTextView in the layout. A view of another type throws
      // ClassCastException on this assignment, not a missing-view error.
      SlantedTextView st = ViewBindings.findChildViewById(rootView, R.id.st);
      if (st == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ItemAppListBinding((MaterialCardView) rootView, content, imageview1,
          materialbutton1, name, size, st);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
