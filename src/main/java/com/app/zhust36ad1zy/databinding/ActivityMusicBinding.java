package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the activity_music layout (the music screen: tab buttons over the pages). Every view must exist, or bind throws.
 */
public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * tabs is a RecyclerView here, not a TabLayout, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final RecyclerView tabs;
  @NonNull
  public final FrameLayout container;

  private ActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tabs, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // The cast to LinearLayout is evaluated before either lookup, and tabs is looked up before
    // container.
    return new ActivityMusicBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.tabs), ItemDownBinding.find(rootView, R.id.container));
  }
}
