package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment_sniff_web layout (the sniffer's lists: kind tabs over one list). Every view must exist, or bind throws.
 */
public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final RecyclerView rv;

  private FragmentSniffWebBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout before tabs and then rv are looked up. A root of another
    // type throws ClassCastException.
    return new FragmentSniffWebBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.tabs), ItemDownBinding.find(rootView, R.id.rv));
  }
}
