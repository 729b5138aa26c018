package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the dialog_permission layout (the storage permission prompt: AppDetailsActivity, ShortVideoActivity).
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private: instances come only from bind, which has already checked that every view is present.
   */
  private DialogPermissionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.lottie = lottie;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the root rather than the parent, and
    // attaching happens below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so an early exit from the block names the view that was
    // missing. Only the first missing view, in this order, is reported.
    int id;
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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
      return new DialogPermissionBinding((MaterialCardView) rootView, button1, button2, lottie, subTitle, title);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
