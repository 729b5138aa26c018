package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the item_music2_header layout (the playlist grid's header row). Every view must exist, or bind throws.
 */
public final class ItemMusic2HeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView title;

  private ItemMusic2HeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusic2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusic2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_music2_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusic2HeaderBinding bind(@NonNull View rootView) {
    // The root is itself the title TextView, so rootView and title are one object and no child
    // lookup happens. A different root type throws ClassCastException.
    return new ItemMusic2HeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
