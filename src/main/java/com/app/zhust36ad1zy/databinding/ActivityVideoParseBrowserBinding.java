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

/**
 * Binds the activity_video_parse_browser layout (the video-parse browser: toolbar, parse and open buttons).
 */
public final class ActivityVideoParseBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final MaterialButton button2;

  /**
   * Private: bind passes only views that were found.
   */
  private ActivityVideoParseBrowserBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in field order. id holds the current one, so a break leaves it naming the
    // first missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoParseBrowserBinding((LinearLayout) rootView, toolbar, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
