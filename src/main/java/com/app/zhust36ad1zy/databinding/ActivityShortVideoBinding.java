package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the activity_short_video layout (the short-video parse screen).
 */
public final class ActivityShortVideoBinding implements ViewBinding {
  /**
   * This root is a CoordinatorLayout, unlike the LinearLayout roots of the other bindings. getRoot
   * and the cast in bind use the same type.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final MaterialButton button2;
  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;
  @NonNull
  public final ExtendedFloatingActionButton fab;
  @NonNull
  public final LinearLayout linear;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextInputEditText textInputEditText;
  @NonNull
  public final TextInputLayout textInputLayout1;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final VideoView videoview;

  /**
   * Private: bind builds the binding only after all ten views are found.
   */
  private ActivityShortVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout linear, @NonNull TextView subtitle, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.ctl = ctl;
    this.fab = fab;
    this.linear = linear;
    this.subtitle = subtitle;
    this.textInputEditText = textInputEditText;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only supplies layout params. The next step attaches by
    // hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups, in the order the fields are declared. Before each, id takes that view's id. The
    // first null breaks out with id still naming it, and the views after it are never searched.
    missingId: {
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
      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }
      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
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
      // Throws ClassCastException if the root is not a CoordinatorLayout. This check comes only
      // after every child was found.
      return new ActivityShortVideoBinding((CoordinatorLayout) rootView, button1, button2, ctl, fab, linear, subtitle, textInputEditText, textInputLayout1, toolbar, videoview);
    }
    // The full package:id/name of the first missing view goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
