/*
 * Binds the download_show layout, which has no bound children, so the binding keeps only its
 * FrameLayout root for getRoot. inflate inflates the layout and then calls bind, which rejects a
 * null root and casts it.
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

public final class DownloadShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DownloadShowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.download_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShowBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass silently into the cast, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DownloadShowBinding((FrameLayout) rootView);
  }
}
