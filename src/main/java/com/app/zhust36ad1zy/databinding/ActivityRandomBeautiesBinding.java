package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds activity_random_beauties (the random video player).
 */
public final class ActivityRandomBeautiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout bottom;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final MaterialButton button2;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final VideoView videoview;

  private ActivityRandomBeautiesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.button1 = button1;
    this.button2 = button2;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params set on the root in the XML are not resolved against
   * a container. The caller adds the root itself.
   */
  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards. parent is still passed so the
    // root's layout params are generated for it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_random_beauties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomBeautiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was missing.
    // Lookups after that one are never attempted.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityRandomBeautiesBinding((LinearLayout) rootView, bottom, button1, button2, toolbar, videoview);
    }
    // Turns the int id into its full resource name, in package:id/name form, so the exception
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
