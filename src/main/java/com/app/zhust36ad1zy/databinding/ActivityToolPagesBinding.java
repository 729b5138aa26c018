package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity_tool_pages layout (a page of tabs, with a search box for the pages that search). Every view must exist, or bind throws.
 */
public final class ActivityToolPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edit;
  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final TabLayout tabs;

  /**
   * Private; instances come only from bind.
   */
  private ActivityToolPagesBinding(@NonNull LinearLayout rootView, @NonNull EditText edit, @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.edit = edit;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolPagesBinding bind(@NonNull View rootView) {
    // The root cast is evaluated first, before the find calls. A root of another type fails with
    // ClassCastException before any lookup.
    return new ActivityToolPagesBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.edit), ItemDownBinding.find(rootView, R.id.pager), ItemDownBinding.find(rootView, R.id.tabs));
  }
}
