package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_lanzou: the cloud-disk screen's back card, its two cards, the tabs and their pager.
 */
public final class ActivityLanzouBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * back is a MaterialCardView, not an ImageView, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final MaterialCardView back;
  @NonNull
  public final MaterialCardView cardOne;
  @NonNull
  public final MaterialCardView cardTwo;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityLanzouBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView back, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind, not parent. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLanzouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lanzou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanzouBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The order
    // is back, cardOne, cardTwo, tabs, viewpager.
    missingId: {
      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }
      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.viewpager;
      // The variable's type fixes the generic return type, so a view with this id but another
      // class throws ClassCastException, not the missing-view error.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      return new ActivityLanzouBinding((LinearLayout) rootView, back, cardOne, cardTwo, tabs, viewpager);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
