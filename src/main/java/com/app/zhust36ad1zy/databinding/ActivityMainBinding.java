package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_main layout: the tab pager and its bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton more;
  @NonNull
  public final BottomNavigationView navView;
  @NonNull
  public final AppCompatTextView title;
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton more,
      @NonNull BottomNavigationView navView, @NonNull AppCompatTextView title,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.more = more;
    this.navView = navView;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind, not parent. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The order
    // is more, navView, title, viewpager.
    missingId: {
      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.title;
      // title must be an AppCompatTextView or a subclass of it, or this line throws
      // ClassCastException.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      return new ActivityMainBinding((LinearLayout) rootView, more, navView, title, viewpager);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/navView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
