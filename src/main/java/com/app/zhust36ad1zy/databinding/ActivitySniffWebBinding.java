package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the activity_sniff_web layout (the sniffer screen: the address field, the page, its sniffed lists). Every view must exist, or bind throws.
 */
public final class ActivitySniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText address;
  @NonNull
  public final WebView webview;
  @NonNull
  public final FrameLayout container;

  /**
   * Private; bind is the only caller.
   */
  private ActivitySniffWebBinding(@NonNull LinearLayout rootView, @NonNull EditText address, @NonNull WebView webview, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.address = address;
    this.webview = webview;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySniffWebBinding bind(@NonNull View rootView) {
    // Arguments run left to right. The root cast therefore throws ClassCastException before any
    // find call if the root is not a LinearLayout.
    return new ActivitySniffWebBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.address), ItemDownBinding.find(rootView, R.id.webview), ItemDownBinding.find(rootView, R.id.container));
  }
}
