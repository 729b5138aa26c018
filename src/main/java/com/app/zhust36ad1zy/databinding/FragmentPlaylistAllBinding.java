package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.R;

/**
 * Binds the fragment_playlist_all layout (the playlist pages).
 */
public final class FragmentPlaylistAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind.
   */
  private FragmentPlaylistAllBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_playlist_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistAllBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the exception below can name the view that wasn't found.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPlaylistAllBinding((FrameLayout) rootView, viewPager);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
