/*
 * Binds the download_show_app_details layout, whose only bound view is its FrameLayout root, so
 * the binding holds nothing but that root. inflate creates the layout and calls bind, which checks
 * and casts the root.
 */
package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

public final class DownloadShowAppDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DownloadShowAppDetailsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShowAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShowAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_show_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShowAppDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what turns a null root into a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new DownloadShowAppDetailsBinding((FrameLayout) rootView);
  }
}
