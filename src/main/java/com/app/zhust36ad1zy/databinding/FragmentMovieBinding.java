package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_movie (the game list): the refresh layout is the root and the search bar and the
 * list sit in it.
 */
public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView search;
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMovieBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv, @NonNull TextView search, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.search = search;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only rv and search are looked up. findChildViewById searches below the root, never the
      // root itself.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // srl is the root itself, so srl and rootView are the same object. A layout whose root isn't
      // a SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;
      return new FragmentMovieBinding((SmartRefreshLayout) rootView, rv, search, srl);
    }
    // This names the first of rv and search that is missing. getResourceName throws if id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
