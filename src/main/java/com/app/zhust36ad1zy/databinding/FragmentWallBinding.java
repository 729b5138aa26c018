package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_wall layout (a wallpaper list that refreshes and loads more).
 */
public final class FragmentWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentWallBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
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
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the missing view. rv is checked before
    // srl.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // The refresh layout is a child of the FrameLayout root here, so it needs the srl id to be
      // found. Unlike fragment_movie, it is not the root.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentWallBinding((FrameLayout) rootView, rv, srl);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
