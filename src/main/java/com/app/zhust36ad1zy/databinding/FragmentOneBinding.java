package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds fragment_one (the home tab): the banner, the tools grid and the notices list.
 */
public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final BannerViewPager banner;
  @NonNull
  public final RecyclerView inform;
  @NonNull
  public final RecyclerView tools;

  /**
   * Private: instances come only from bind, once all three views were found.
   */
  private FragmentOneBinding(@NonNull NestedScrollView rootView, @NonNull BannerViewPager banner, @NonNull RecyclerView inform, @NonNull RecyclerView tools) {
    this.rootView = rootView;
    this.banner = banner;
    this.inform = inform;
    this.tools = tools;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the missing view. The order is banner,
    // inform, tools, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.inform;
      RecyclerView inform = ViewBindings.findChildViewById(rootView, id);
      if (inform == null) {
        break missingId;
      }
      id = R.id.tools;
      RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }
      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentOneBinding((NestedScrollView) rootView, banner, inform, tools);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
