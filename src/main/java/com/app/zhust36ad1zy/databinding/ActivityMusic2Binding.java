package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity_music2 layout (the music two screen: tabs over the pages). Every view must exist, or bind throws.
 */
public final class ActivityMusic2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMusic2Binding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind. If attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusic2Binding bind(@NonNull View rootView) {
    // Arguments run left to right, so the LinearLayout cast fails before either lookup, and tabs
    // is looked up before viewPager.
    return new ActivityMusic2Binding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.tabs), ItemDownBinding.find(rootView, R.id.viewPager));
  }
}
