package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the item_image_vxat layout (an app row: icon, name and a line of detail). Every view must exist, or bind throws.
 */
public final class ItemImageVxatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView content;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView name;

  private ItemImageVxatBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVxatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageVxatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_image_vxat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageVxatBinding bind(@NonNull View rootView) {
    // Views are checked left to right (content, image, name), and the first missing one is named
    // in the exception. The root must be a LinearLayout.
    return new ItemImageVxatBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.content), ItemDownBinding.find(rootView, R.id.image), ItemDownBinding.find(rootView, R.id.name));
  }
}
