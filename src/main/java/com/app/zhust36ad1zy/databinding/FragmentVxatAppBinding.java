package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_vxat_app layout (the vxat search results (pull to refresh, load more)). Every view must exist, or bind throws.
 */
public final class FragmentVxatAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentVxatAppBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVxatAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVxatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vxat_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVxatAppBinding bind(@NonNull View rootView) {
    // Here srl is a child found by id, not the root. The root is a FrameLayout, cast before rv and
    // then srl are looked up.
    return new FragmentVxatAppBinding((FrameLayout) rootView, ItemDownBinding.find(rootView, R.id.rv), ItemDownBinding.find(rootView, R.id.srl));
  }
}
