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
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds the activity_browser layout (the in-app browser: back, title, reload, open outside, menu, page).
 */
public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView reload;
  @NonNull
  public final ImageView open;
  @NonNull
  public final ImageView menu;
  @NonNull
  public final LinearProgressIndicator progressBar;
  @NonNull
  public final WebView webview;

  /**
   * The constructor is private, so bind is the only way to build one, and here every view has
   * passed a null check before it arrives.
   */
  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView title, @NonNull ImageView reload, @NonNull ImageView open, @NonNull ImageView menu, @NonNull LinearProgressIndicator progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.reload = reload;
    this.open = open;
    this.menu = menu;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root tag of activity_browser have nothing to
   * resolve against and are dropped.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout's own root, not parent, which is what bind
   * needs. The parent still supplies layout params. If attachToParent is true, parent must not be
   * null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The
    // lookups run in field order, and that order decides which name is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }
      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.progressBar;
      // The variable's type fixes the generic return type, so a view with this id but another
      // class throws ClassCastException here instead of the missing-view error.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      return new ActivityBrowserBinding((LinearLayout) rootView, back, title, reload, open, menu, progressBar, webview);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/webview" when the
    // page view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
