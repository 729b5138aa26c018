package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the activity_search_software_package layout (the software search screen).
 */
public final class ActivitySearchSoftwarePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton button2;
  @NonNull
  public final CollapsingToolbarLayout ctl;
  @NonNull
  public final MaterialCardView errorCard;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextInputEditText textInputEditText1;
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: every argument has already been found and null-checked by bind.
   */
  private ActivitySearchSoftwarePackageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button2, @NonNull CollapsingToolbarLayout ctl, @NonNull MaterialCardView errorCard, @NonNull TextView errorText, @NonNull RecyclerView rv, @NonNull TextInputEditText textInputEditText1, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button2 = button2;
    this.ctl = ctl;
    this.errorCard = errorCard;
    this.errorText = errorText;
    this.rv = rv;
    this.textInputEditText1 = textInputEditText1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSoftwarePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSoftwarePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens in the next step. parent is still passed so
    // the root gets layout params suited to it. If attachToParent is true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_search_software_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSoftwarePackageBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. id is overwritten before each one, so on a break it holds
    // exactly the id of the first missing view, and no later view is looked up.
    missingId: {
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }
      id = R.id.errorCard;
      MaterialCardView errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast last, after all lookups. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ActivitySearchSoftwarePackageBinding((LinearLayout) rootView, button2, ctl, errorCard, errorText, rv, textInputEditText1, toolbar);
    }
    // getResourceName gives the package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
