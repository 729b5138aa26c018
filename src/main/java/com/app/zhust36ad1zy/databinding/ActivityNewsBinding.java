package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the activity_news layout (the news article: bar, its text and picture, error text).
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final ScrollView page;
  @NonNull
  public final TextView content;
  @NonNull
  public final ImageView cover;
  @NonNull
  public final TextView error;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ScrollView page, @NonNull TextView content, @NonNull ImageView cover, @NonNull TextView error) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.page = page;
    this.content = content;
    this.cover = cover;
    this.error = error;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The order
    // is toolbar, page, content, cover, error.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.page;
      ScrollView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      // A view whose visibility is gone is still found by id, so error must be in the layout even
      // while it is hidden.
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of activity_news is not a LinearLayout.
      return new ActivityNewsBinding((LinearLayout) rootView, toolbar, page, content, cover, error);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
