package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_music_two layout (a list that refreshes and loads more; its root is the refresh layout). Every view must exist, or bind throws.
 */
public final class FragmentMusicTwoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;
  @NonNull
  public final RecyclerView rv;

  private FragmentMusicTwoBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicTwoBinding bind(@NonNull View rootView) {
    // The refresh layout is the root, so it is cast rather than looked up. A root of another type
    // throws ClassCastException before rv is found.
    return new FragmentMusicTwoBinding((SmartRefreshLayout) rootView, ItemDownBinding.find(rootView, R.id.rv));
  }
}
