package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the activity_video_parse layout (the video-parse screen: link, parse, platforms, open modes, player).
 */
public final class ActivityVideoParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextInputLayout textInputLayout1;
  @NonNull
  public final TextInputEditText textInputEditText;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final MaterialButton button2;
  @NonNull
  public final MaterialButton button3;
  @NonNull
  public final WebView webview;

  /**
   * Private: bind passes only views it has already null-checked.
   */
  private ActivityVideoParseBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputEditText textInputEditText,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textInputLayout1 = textInputLayout1;
    this.textInputEditText = textInputEditText;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only to build layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, done in field order. id is reassigned before each lookup so that, after a
    // break, it names the first missing view. The lookups that would follow it never run.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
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
      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      // The LinearLayout cast happens here, after all lookups. A root of another type throws
      // ClassCastException, not the missing-view exception.
      return new ActivityVideoParseBinding((LinearLayout) rootView, toolbar, textInputLayout1, textInputEditText,
          button1, button2, button3, webview);
    }
    // Converts the failed int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
