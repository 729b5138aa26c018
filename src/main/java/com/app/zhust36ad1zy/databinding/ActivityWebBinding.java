package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds the activity_web layout (the in-app browser). Every view must exist, or bind throws.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final LinearProgressIndicator progressBar;
  @NonNull
  public final TextView title;
  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only way to build one.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast comes before every find call. A root
    // that is not a LinearLayout throws ClassCastException before any child is searched.
    return new ActivityWebBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.back),
        ItemDownBinding.find(rootView, R.id.progressBar), ItemDownBinding.find(rootView, R.id.title),
        ItemDownBinding.find(rootView, R.id.webview));
  }
}
