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
 * Binds the item_image_sniff layout (a sniffed image row: picture, link, kind and size). Every view must exist, or bind throws.
 */
public final class ItemImageSniffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView content;
  @NonNull
  public final TextView size;

  private ItemImageSniffBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView content, @NonNull TextView size) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.content = content;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSniffBinding bind(@NonNull View rootView) {
    return new ItemImageSniffBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.image), ItemDownBinding.find(rootView, R.id.name), ItemDownBinding.find(rootView, R.id.content), ItemDownBinding.find(rootView, R.id.size));
  }
}
