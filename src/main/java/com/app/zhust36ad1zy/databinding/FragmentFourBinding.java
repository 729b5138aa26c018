package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds fragment_four (the 我的 tab): the startup password card and its state.
 */
public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialCardView password;
  @NonNull
  public final TextView passwordState;

  /**
   * Private: instances come only from bind, after both views were found.
   */
  private FragmentFourBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView password, @NonNull TextView passwordState) {
    this.rootView = rootView;
    this.password = password;
    this.passwordState = passwordState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is what gets returned. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the missing view. password is checked
    // before passwordState, so only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.password;
      MaterialCardView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.passwordState;
      TextView passwordState = ViewBindings.findChildViewById(rootView, id);
      if (passwordState == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFourBinding((LinearLayout) rootView, password, passwordState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
